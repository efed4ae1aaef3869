/*
 * Block that opens a DingGuiMenu when a player right-clicks it with an empty hand and draws itself
 * through its TongliandingTileEntity. The menu is opened only on the server, where both sides
 * receive the block's position so the menu can find this block. Rendering skips the block model
 * entirely and relies on the tile renderer.
 */
package net.veldenia.block;

import io.netty.buffer.Unpooled;

import net.veldenia.block.entity.TongliandingTileEntity;
import net.veldenia.world.inventory.DingGuiMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Refining furnace/cauldron, drawn by its GeckoLib tile renderer.
 */
public class TongliandingBlock extends Block implements EntityBlock {
	public TongliandingBlock() {
		// Hardness 5, blast resistance 6, metal sounds; noOcclusion keeps neighbouring faces
		// visible.
		super(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).sound(SoundType.METAL).strength(5f, 6f).noOcclusion());
	}

	@Override
	public InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player entity, BlockHitResult hit) {
		// The inherited result is discarded; this method always returns SUCCESS.
		super.useWithoutItem(blockstate, world, pos, entity, hit);
		// The furnace's own menu (its screen is labelled tong_lian_ding), at the block's position.
		if (entity instanceof ServerPlayer _ent) {
			// Only a ServerPlayer passes the check above, so on the client nothing opens here; the
			// pos argument to openMenu is sent to the client to build its copy of the menu.
			_ent.openMenu(new MenuProvider() {
				@Override
				public Component getDisplayName() {
					// Title shown at the top of the screen, as a fixed literal rather than a
					// translation key.
					return Component.literal("DingGui");
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					// Server copy of the menu, given a fresh buffer holding the same position the
					// client receives.
					return new DingGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(pos));
				}
			}, pos);
		}
		// SUCCESS on both sides, even where no menu opened, so the click is consumed.
		return InteractionResult.SUCCESS;
	}

	@Override
	public RenderShape getRenderShape(BlockState state) {
		// ENTITYBLOCK_ANIMATED skips the baked block model; the tile renderer alone makes the
		// block visible.
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		// One tile entity per placed block, which the renderer draws.
		return new TongliandingTileEntity(pos, state);
	}
}
