/*
 * Defines a horizontal pipe block that links to adjacent pipes on its four sides and can hold
 * water. Each side's connection is a boolean state property, set at placement from the four
 * neighbors and recomputed one side at a time in the neighbor-update override; both only check
 * whether the neighbor block is itself a PipeBlock. The constructor builds sixteen shapes, one per
 * combination of side connections, and fills a cache mapping each state to its connection bit
 * mask. Both shape overrides use that mask as the array index. Rotation and mirroring permute the
 * side flags so connections follow a transformed structure.
 */
package fr.mivadex.mbackrooms.block.custom;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.UnmodifiableIterator;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PipeBlock extends Block implements SimpleWaterloggedBlock {
    public static final BooleanProperty NORTH;
    public static final BooleanProperty EAST;
    public static final BooleanProperty SOUTH;
    public static final BooleanProperty WEST;
    public static final BooleanProperty WATERLOGGED;
    /**
     * Maps each horizontal Direction to its side property so the neighbor-update override can pick
     * the flag for the side that changed; it holds no entries for up or down.
     */
    protected static final Map<Direction, BooleanProperty> PROPERTY_BY_DIRECTION;
    /**
     * Sixteen shapes indexed by the connection mask from getAABBIndex; WATERLOGGED is not part of
     * the mask, so dry and waterlogged states with the same sides share one shape.
     */
    protected final VoxelShape[] collisionShapeByIndex;
    /**
     * Caches each BlockState's mask; the constructor fills it, so later lookups find an existing
     * entry.
     */
    private final Object2IntMap<BlockState> stateToIndex = new Object2IntOpenHashMap();

    public PipeBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // The default state has no connections and no water, so a pipe with no pipe neighbors uses
        // the bare core shape at index 0.
        this.m_49959_(
                this.f_49792_.m_61090_()
                        .m_61124_(NORTH, false)
                        .m_61124_(EAST, false)
                        .m_61124_(SOUTH, false)
                        .m_61124_(WEST, false)
                        .m_61124_(WATERLOGGED, false)
        );
        this.collisionShapeByIndex = this.makePipeShapes();
        UnmodifiableIterator<BlockState> iterator = this.f_49792_.m_61056_().iterator();

        // Pre-fill the state-to-shape-index cache for every possible state
        while(iterator.hasNext()) {
            BlockState blockstate = iterator.next();
            // The returned index is discarded; the call only stores the state's mask in
            // stateToIndex.
            this.getAABBIndex(blockstate);
        }
    }

    protected VoxelShape[] makePipeShapes() {
        // The core is two separate boxes stacked on each other, spanning x and z from 5 to 11, one
        // from y 1.25 to 7.25 and the other from y 8.75 to 14.75, with a 1.5 gap between them.
        VoxelShape middleShape = Shapes.m_83110_(
                Block.m_49796_(5.0D, 1.25D, 5.0D, 11.0D, 7.25D, 11.0D),
                Block.m_49796_(5.0D, 8.75D, 5.0D, 11.0D, 14.75D, 11.0D)
        );

        // Each connector extends both core boxes from the core face out to 1 pixel from the block
        // edge (z 5 down to 1 for north), then adds a 1-pixel-deep flange half a pixel wider on
        // every side (x 4.5 to 11.5, y 0.75 to 7.75) that reaches the block boundary.
        VoxelShape northConnector = Shapes.m_83124_(
                Block.m_49796_(5.0D, 1.25D, 1.0D, 11.0D, 7.25D, 5.0D),
                Block.m_49796_(5.0D, 8.75D, 1.0D, 11.0D, 14.75D, 5.0D),
                Block.m_49796_(4.5D, 0.75D, 0.0D, 11.5D, 7.75D, 1.0D),
                Block.m_49796_(4.5D, 8.25D, 0.0D, 11.5D, 15.25D, 1.0D)
        );

        // East, south and west use the north numbers turned about the vertical axis: the same
        // values with x and z swapped or mirrored around 8.
        VoxelShape eastConnector = Shapes.m_83124_(
                Block.m_49796_(11.0D, 1.25D, 5.0D, 15.0D, 7.25D, 11.0D),
                Block.m_49796_(11.0D, 8.75D, 5.0D, 15.0D, 14.75D, 11.0D),
                Block.m_49796_(15.0D, 0.75D, 4.5D, 16.0D, 7.75D, 11.5D),
                Block.m_49796_(15.0D, 8.25D, 4.5D, 16.0D, 15.25D, 11.5D)
        );

        VoxelShape southConnector = Shapes.m_83124_(
                Block.m_49796_(5.0D, 1.25D, 11.0D, 11.0D, 7.25D, 15.0D),
                Block.m_49796_(5.0D, 8.75D, 11.0D, 11.0D, 14.75D, 15.0D),
                Block.m_49796_(4.5D, 0.75D, 15.0D, 11.5D, 7.75D, 16.0D),
                Block.m_49796_(4.5D, 8.25D, 15.0D, 11.5D, 15.25D, 16.0D)
        );

        VoxelShape westConnector = Shapes.m_83124_(
                Block.m_49796_(1.0D, 1.25D, 5.0D, 5.0D, 7.25D, 11.0D),
                Block.m_49796_(1.0D, 8.75D, 5.0D, 5.0D, 14.75D, 11.0D),
                Block.m_49796_(0.0D, 0.75D, 4.5D, 1.0D, 7.75D, 11.5D),
                Block.m_49796_(0.0D, 8.25D, 4.5D, 1.0D, 15.25D, 11.5D)
        );

        // Index i is a mask whose bits come from each direction's m_122416_ value, the same bits
        // getAABBIndex sets; for example, a mask with only the north and south bits gives the core
        // plus those two connectors, a straight run.
        VoxelShape[] shapes = new VoxelShape[16];
        for (int i = 0; i < 16; i++) {
            VoxelShape combinedShape = middleShape;

            if ((i & (1 << Direction.NORTH.m_122416_())) > 0) {
                combinedShape = Shapes.m_83110_(combinedShape, northConnector);
            }
            if ((i & (1 << Direction.EAST.m_122416_())) > 0) {
                combinedShape = Shapes.m_83110_(combinedShape, eastConnector);
            }
            if ((i & (1 << Direction.SOUTH.m_122416_())) > 0) {
                combinedShape = Shapes.m_83110_(combinedShape, southConnector);
            }
            if ((i & (1 << Direction.WEST.m_122416_())) > 0) {
                combinedShape = Shapes.m_83110_(combinedShape, westConnector);
            }

            shapes[i] = combinedShape;
        }

        return shapes;
    }

    /**
     * Every property the other methods read or set is registered here.
     */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(NORTH, EAST, SOUTH, WEST, WATERLOGGED);
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext pContext) {
        BlockGetter blockgetter = pContext.m_43725_();
        BlockPos blockpos = pContext.m_8083_();
        // The fluid already at the position decides WATERLOGGED, so placing into that fluid starts
        // the pipe waterlogged.
        FluidState fluidstate = blockgetter.m_6425_(pContext.m_8083_());
        BlockState defaultState = this.m_49966_();

        // Each side is true only when the block next to the placed position on that side is a
        // pipe; the direction passed is the opposite side, as seen from that neighbor.
        return defaultState

                .m_61124_(NORTH, this.canConnect(blockgetter, blockpos.m_122012_(), Direction.SOUTH))

                .m_61124_(EAST, this.canConnect(blockgetter, blockpos.m_122029_(), Direction.WEST))

                .m_61124_(SOUTH, this.canConnect(blockgetter, blockpos.m_122019_(), Direction.NORTH))

                .m_61124_(WEST, this.canConnect(blockgetter, blockpos.m_122024_(), Direction.EAST))

                .m_61124_(WATERLOGGED, fluidstate.m_76152_() == Fluids.f_76193_);
    }

    /**
     * Receives the side that changed and the neighbor's position; only that one side flag is
     * recomputed, so the other three keep their values.
     */
    public BlockState m_7417_(BlockState pState, Direction pFacing, BlockState pFacingState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pFacingPos) {
        if (pState.m_61143_(WATERLOGGED)) {
            // While waterlogged, schedules a tick for the fluid at this position with the delay
            // the fluid reports for this level, so the contained fluid keeps updating.
            pLevel.m_186469_(pCurrentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(pLevel));
        }

        // Up and down changes go to the parent, since the pipe has no vertical connections and
        // PROPERTY_BY_DIRECTION has no entry for them.
        if (pFacing.m_122434_().m_122480_() == Direction.Plane.HORIZONTAL) {
            return pState.m_61124_(PROPERTY_BY_DIRECTION.get(pFacing), this.canConnect(pLevel, pFacingPos, pFacing.m_122424_()));
        }
        else {
            return super.m_7417_(pState, pFacing, pFacingState, pLevel, pCurrentPos, pFacingPos);
        }
    }

    /**
     * True only if the block at pos is a PipeBlock or a subclass; the neighbor's own connection
     * flags are not checked.
     */
    private boolean canConnect(BlockGetter level, BlockPos pos, Direction direction) {
        BlockState blockstate = level.m_8055_(pos);

        return blockstate.m_60734_() instanceof PipeBlock;
    }

    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return this.collisionShapeByIndex[this.getAABBIndex(pState)];
    }

    /**
     * Returns the same array entry as the method above, so both shape queries give identical
     * geometry.
     */
    public VoxelShape m_5939_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return this.collisionShapeByIndex[this.getAABBIndex(pState)];
    }

    // Bit mask of the horizontal connections, used as index into collisionShapeByIndex
    protected int getAABBIndex(BlockState pState) {
        // Example: a state with NORTH and WEST true ORs those two direction bits, and the result
        // indexes the shape built from the core plus the north and west connectors; a state with
        // no sides gives 0, the bare core.
        return this.stateToIndex.computeIntIfAbsent(pState, (blockState) -> {
            int i = 0;

            if (blockState.m_61143_(NORTH)) {
                i |= 1 << Direction.NORTH.m_122416_();
            }

            if (blockState.m_61143_(EAST)) {
                i |= 1 << Direction.EAST.m_122416_();
            }

            if (blockState.m_61143_(SOUTH)) {
                i |= 1 << Direction.SOUTH.m_122416_();
            }

            if (blockState.m_61143_(WEST)) {
                i |= 1 << Direction.WEST.m_122416_();
            }

            return i;
        });
    }

    /**
     * A waterlogged pipe reports a fluid state built from f_76193_ in place of the parent's; dry
     * pipes defer to the parent.
     */
    public FluidState m_5888_(BlockState pState) {
        return pState.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(pState);
    }

    /**
     * Each case reads all four flags from pState, which stays unchanged, so the swaps cannot
     * overwrite each other. Example: a pipe linked only north, rotated by CLOCKWISE_90, takes EAST
     * from the old NORTH and ends linked only east; any other rotation returns the state as is.
     */
    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        switch(pRotation) {
            case CLOCKWISE_180:
                return pState.m_61124_(NORTH, pState.m_61143_(SOUTH)).m_61124_(EAST, pState.m_61143_(WEST)).m_61124_(SOUTH, pState.m_61143_(NORTH)).m_61124_(WEST, pState.m_61143_(EAST));
            case COUNTERCLOCKWISE_90:
                return pState.m_61124_(NORTH, pState.m_61143_(EAST)).m_61124_(EAST, pState.m_61143_(SOUTH)).m_61124_(SOUTH, pState.m_61143_(WEST)).m_61124_(WEST, pState.m_61143_(NORTH));
            case CLOCKWISE_90:
                return pState.m_61124_(NORTH, pState.m_61143_(WEST)).m_61124_(EAST, pState.m_61143_(NORTH)).m_61124_(SOUTH, pState.m_61143_(EAST)).m_61124_(WEST, pState.m_61143_(SOUTH));
            default:
                return pState;
        }
    }

    /**
     * LEFT_RIGHT swaps north and south and FRONT_BACK swaps east and west; the other axis keeps
     * its flags.
     */
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        switch(pMirror) {
            case LEFT_RIGHT:
                return pState.m_61124_(NORTH, pState.m_61143_(SOUTH)).m_61124_(SOUTH, pState.m_61143_(NORTH));
            case FRONT_BACK:
                return pState.m_61124_(EAST, pState.m_61143_(WEST)).m_61124_(WEST, pState.m_61143_(EAST));
            default:
                return super.m_6943_(pState, pMirror);
        }
    }

    static {
        NORTH = BlockStateProperties.f_61368_;
        EAST = BlockStateProperties.f_61369_;
        SOUTH = BlockStateProperties.f_61370_;
        WEST = BlockStateProperties.f_61371_;
        WATERLOGGED = BlockStateProperties.f_61362_;
        // Built from the constants assigned just above, so it has to come after them in this
        // block.
        PROPERTY_BY_DIRECTION = ImmutableMap.<Direction, BooleanProperty>builder()
                .put(Direction.NORTH, NORTH).put(Direction.EAST, EAST)
                .put(Direction.SOUTH, SOUTH).put(Direction.WEST, WEST).build();
    }
}
