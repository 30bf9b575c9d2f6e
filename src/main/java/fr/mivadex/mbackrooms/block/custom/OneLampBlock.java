/*
 * A light-emitting lamp that can be mounted on a floor, ceiling or wall, with a long two-box shape
 * picked from both FACE and FACING. Placement reads the clicked face to choose the attachment and
 * then the facing, and the shape method selects from eight shapes using that pair. Rotation and
 * mirroring change only FACING, leaving the attachment as it was. The two property fields are
 * filled in a static block at the end, after the shape fields, which do not read them.
 */
package fr.mivadex.mbackrooms.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class OneLampBlock extends Block {
    public static final EnumProperty<AttachFace> FACE;
    public static final DirectionProperty FACING;

    public OneLampBlock() {
        // Properties are copied from a vanilla block and adjusted, and the light function returns
        // 15 for every state, so the lamp glows the same on a floor, ceiling or wall.
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60978_(5.0F).m_60955_().m_60953_((state) -> 15));
    }

    // --- Formes de collision (pleines) ---
    private static final VoxelShape FLOOR_SHAPE_NS = Shapes.m_83110_(
                    Block.m_49796_(4.0, 0.0, -16.0,
                    12.0, 2.0,  32.0),
                    Block.m_49796_(4.5, 2.0, -15.5,
                    11.5, 3.5,  31.5)
                    );
    /**
     * Each shape joins a two-unit base plate with a slightly inset body 1.5 units thick. The
     * north-south floor version runs Z -16 to 32, three blocks long, with the plate at Y 0 to 2,
     * and this ceiling version puts the plate at Y 14 to 16 with the body hanging down to 12.5.
     */
    private static final VoxelShape CEILING_SHAPE_NS = Shapes.m_83110_(
                    Block.m_49796_(4.0, 14.0, -16.0,
                    12.0, 16.0,  32.0),
                    Block.m_49796_(4.5, 12.5, -15.5,
                    11.5, 14.0,  31.5)
                    );

    /**
     * East-west variants use the same boxes with X and Z swapped, so the lamp runs three blocks
     * along X.
     */
    private static final VoxelShape FLOOR_SHAPE_EW = Shapes.m_83110_(
                    Block.m_49796_(-16.0, 0.0, 4.0,
                    32.0, 2.0,  12.0),
                    Block.m_49796_(-15.5, 2.0, 4.5,
                    31.5, 3.5,  11.5)
                    );
    private static final VoxelShape CEILING_SHAPE_EW = Shapes.m_83110_(
                    Block.m_49796_(-16.0, 14.0, 4.0,
                    32.0, 16.0,  12.0),
                    Block.m_49796_(-15.5, 12.5, 4.5,
                    31.5, 14.0,  11.5)
                    );

    /**
     * Wall shapes stand three blocks tall along Y, with the plate against the wall behind the
     * lamp. SHAPE_S sits at Z 0 to 2 because a lamp facing south is placed on the south face of a
     * block to its north.
     */
    private static final VoxelShape SHAPE_S = Shapes.m_83110_(
                    Block.m_49796_(4.0, -16.0, 0.0,
                    12.0, 32.0,  2.0),
                    Block.m_49796_(4.5, -15.5, 2.0,
                    11.5, 31.5,   3.5)
                    );
    private static final VoxelShape SHAPE_N = Shapes.m_83110_(
                    Block.m_49796_(4.0, -16.0, 14.0,
                    12.0, 32.0,  16.0),
                    Block.m_49796_(4.5, -15.5, 12.5,
                    11.5, 31.5,   14.0)
                    );

    /**
     * SHAPE_E has its plate at X 0 to 2 against a wall to the west, and SHAPE_W has it at X 14 to
     * 16 against a wall to the east.
     */
    private static final VoxelShape SHAPE_E= Shapes.m_83110_(
                    Block.m_49796_(0.0, -16.0, 4.0,
                    2.0, 32.0,  12.0),
                    Block.m_49796_(2.0, -15.5, 4.5,
                    3.5, 31.5,   11.5)
                    );
    private static final VoxelShape SHAPE_W = Shapes.m_83110_(
                    Block.m_49796_(14.0, -16.0, 4.0,
                    16.0, 32.0,  12.0),
                    Block.m_49796_(12.5, -15.5, 4.5,
                    14.0, 31.5,   11.5)
                    );

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        AttachFace face = pState.m_61143_(FACE);
        Direction facing = pState.m_61143_(FACING);

        // Floor and ceiling shapes depend only on the axis of FACING, since the lamp shape is the
        // same from either end.
        if (face == AttachFace.FLOOR) {
            return switch (facing) {
                case NORTH, SOUTH -> FLOOR_SHAPE_NS;
                case EAST, WEST -> FLOOR_SHAPE_EW;
                default -> FLOOR_SHAPE_NS;
            };
        }
        else if (face == AttachFace.CEILING) {
            return switch (facing) {
                case NORTH, SOUTH -> CEILING_SHAPE_NS;
                case EAST, WEST -> CEILING_SHAPE_EW;
                default -> FLOOR_SHAPE_NS;
            };
        }
        else {
            // Any face other than floor or ceiling takes the wall shapes, where each of the four
            // facings has its own plate side.
            return switch (facing) {
                case NORTH -> SHAPE_N;
                case SOUTH -> SHAPE_S;
                case EAST -> SHAPE_E;
                case WEST -> SHAPE_W;
                default -> SHAPE_N;
            };
        }
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // The clicked face is the side of the neighbouring block that was hit, so UP means the
        // lamp sits on top of a block and is floor mounted.
        Direction clickedFace = pContext.m_43719_();

        AttachFace attachFace;
        if (clickedFace == Direction.UP) {
            attachFace = AttachFace.FLOOR;
        }
        else if (clickedFace == Direction.DOWN) {
            attachFace = AttachFace.CEILING;
        }
        else {
            attachFace = AttachFace.WALL;
        }

        // A wall lamp faces away from the clicked wall; on the floor or ceiling it faces the player.
        return this.m_49966_()
                .m_61124_(FACING, attachFace == AttachFace.WALL ? clickedFace : pContext.m_8125_().m_122424_())
                .m_61124_(FACE, attachFace);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Registering both properties gives each FACE and FACING pair its own state, three
        // attachments times four facings, twelve in all.
        pBuilder.m_61104_(FACE, FACING);
    }

    @Override
    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        // Rotation turns FACING only, so a floor lamp stays on the floor while a wall lamp's plate
        // follows its new facing.
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    static {
        // Runs after the shape fields above are built and, as part of class initialisation, before
        // any lamp is constructed.
        FACE = BlockStateProperties.f_61376_;
        FACING = BlockStateProperties.f_61374_;
    }
}
