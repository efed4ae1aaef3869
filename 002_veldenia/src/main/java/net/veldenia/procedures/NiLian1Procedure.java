/*
 * Starts a reverse-refining run from the player's open mod menu. The entry gate needs slots 2, 3
 * and 4 to be empty and the player's LianGu flag to be false. After that, four checks in sequence
 * compare slot 0 with FANRAN_GU, LANGZI_GU, MOCE_GU and NILIAN_GU, each paired with an item tag
 * from veldenia:z2 to veldenia:z5 for slot 1. A matching pair damages slot 0 by 10. If the item
 * survives, LianGu is set true and NiLian_sl gets a per-Gu value, and the player variables are
 * marked for sync after each write. A wrong slot 1 item or a broken slot 0 item sends a chat
 * message instead.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

public class NiLian1Procedure {
	/**
	 * Slots are read only when the open container menu implements VeldeniaModMenus.MenuAccessor.
	 * Indexes 0 to 4 must exist in that menu's slot list, or get throws.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Slots 2-4 must be empty and no refining may already be in progress
		if ((((entity instanceof Player _plrCldSlt3 && _plrCldSlt3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc3
				? _mAcc3.getSlots().get(2).getItem()
				: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1
				&& (((entity instanceof Player _plrCldSlt5 && _plrCldSlt5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc5
						? _mAcc5.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1
				&& (((entity instanceof Player _plrCldSlt7 && _plrCldSlt7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc7
						? _mAcc7.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1
						&& !(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu == true)) {
			// A non-player entity, or a menu without MenuAccessor, reads as ItemStack.EMPTY, whose
			// item is air. It passes the emptiness gate above but never matches a Gu here, so
			// nothing happens. Slot 0 holds one item, so at most one of the four blocks passes
			// this first test. If the damage breaks the stack, slot 0 reads as air for the later
			// tests too.
			if ((((entity instanceof Player _plrCldSlt23 && _plrCldSlt23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc23
					? _mAcc23.getSlots().get(0).getItem()
					: ItemStack.EMPTY).getItem() == VeldeniaModItems.FANRAN_GU.get()) ? 1 : 0) == 1) {
				// The tag tier rises with the Gu: FANRAN_GU needs slot 1 in veldenia:z2, LANGZI_GU
				// z3, MOCE_GU z4 and NILIAN_GU z5. This procedure only tests the slot 1 stack and
				// never changes it.
				if ((entity instanceof Player _plrCldSlt45 && _plrCldSlt45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc45
						? _mAcc45.getSlots().get(1).getItem()
						: ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("veldenia:z2")))) {
					{
						Entity _entity = entity;
						// Damage is applied only on a server level. On the client this block is
						// skipped, yet the flag and NiLian_sl below are still set if the item
						// re-check passes.
						if (_entity instanceof Player _player
								&& _entity.level() instanceof net.minecraft.server.level.ServerLevel _serverLevel) {
							if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc) {
								ItemStack __stktodmg = _mAcc.getSlots().get(0).getItem();
								if (__stktodmg != null) {
									// Each start costs 10 durability. For example, a stack with 8
									// durability left breaks and slot 0 becomes empty. The empty
									// callback means breaking does nothing beyond shrinking the
									// stack, and an item without durability is left unchanged.
									__stktodmg.hurtAndBreak(10,
											_serverLevel, null,
											_stkprov -> {
											});
									// Pushes the changed slot 0 stack to the client, so the menu
									// shows the new damage or the emptied slot.
									_player.containerMenu.broadcastChanges();
								}
							}
						}
					}
					// The refining Gu may have broken from the damage above
					if ((((entity instanceof Player _plrCldSlt94 && _plrCldSlt94.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc94
							? _mAcc94.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.FANRAN_GU.get()) ? 1 : 0) == 1) {
						{
							// LianGu true marks a run in progress and blocks further starts
							// through the gate above until something clears it.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.LianGu = true;
							_vars.markSyncDirty();
						}
						{
							// NiLian_sl is set per Gu: 1 for FANRAN_GU, 2 for LANGZI_GU, 2 or 3
							// for MOCE_GU and 3 for NILIAN_GU.
							double _setval = 1;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).NiLian_sl = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						// Chat messages go out only on the server side, so a client-side call
						// shows nothing.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("" + "开始逆炼" + ""), false);
					} else if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("" + "逆炼蛊虫损毁无法炼制！" + ""), false);
				} else if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("" + "转数限制！只能逆炼二转的蛊虫！" + ""), false);
			}
			// Same sequence as the FANRAN_GU block, with tag veldenia:z3 and NiLian_sl fixed at 2.
			if ((((entity instanceof Player _plrCldSlt107 && _plrCldSlt107.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc107
					? _mAcc107.getSlots().get(0).getItem()
					: ItemStack.EMPTY).getItem() == VeldeniaModItems.LANGZI_GU.get()) ? 1 : 0) == 1) {
				if ((entity instanceof Player _plrCldSlt129 && _plrCldSlt129.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc129
						? _mAcc129.getSlots().get(1).getItem()
						: ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("veldenia:z3")))) {
					{
						Entity _entity = entity;
						if (_entity instanceof Player _player
								&& _entity.level() instanceof net.minecraft.server.level.ServerLevel _serverLevel) {
							if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc) {
								ItemStack __stktodmg = _mAcc.getSlots().get(0).getItem();
								if (__stktodmg != null) {
									__stktodmg.hurtAndBreak(10,
											_serverLevel, null,
											_stkprov -> {
											});
									_player.containerMenu.broadcastChanges();
								}
							}
						}
					}
					// Re-checks slot 0 after the damage, as in the FANRAN_GU block.
					if ((((entity instanceof Player _plrCldSlt168 && _plrCldSlt168.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc168
							? _mAcc168.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.LANGZI_GU.get()) ? 1 : 0) == 1) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.LianGu = true;
							_vars.markSyncDirty();
						}
						{
							double _setval = 2;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).NiLian_sl = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("" + "开始逆炼" + ""), false);
					} else if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("" + "逆炼蛊虫损毁无法炼制！" + ""), false);
				} else if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("" + "转数限制！只能逆炼三转的蛊虫！" + ""), false);
			}
			// Same sequence with tag veldenia:z4, except that NiLian_sl is drawn at random.
			if ((((entity instanceof Player _plrCldSlt181 && _plrCldSlt181.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc181
					? _mAcc181.getSlots().get(0).getItem()
					: ItemStack.EMPTY).getItem() == VeldeniaModItems.MOCE_GU.get()) ? 1 : 0) == 1) {
				if ((entity instanceof Player _plrCldSlt203 && _plrCldSlt203.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc203
						? _mAcc203.getSlots().get(1).getItem()
						: ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("veldenia:z4")))) {
					{
						Entity _entity = entity;
						if (_entity instanceof Player _player
								&& _entity.level() instanceof net.minecraft.server.level.ServerLevel _serverLevel) {
							if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc) {
								ItemStack __stktodmg = _mAcc.getSlots().get(0).getItem();
								if (__stktodmg != null) {
									__stktodmg.hurtAndBreak(10,
											_serverLevel, null,
											_stkprov -> {
											});
									_player.containerMenu.broadcastChanges();
								}
							}
						}
					}
					if ((((entity instanceof Player _plrCldSlt242 && _plrCldSlt242.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc242
							? _mAcc242.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.MOCE_GU.get()) ? 1 : 0) == 1) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.LianGu = true;
							_vars.markSyncDirty();
						}
						{
							// Mth.nextInt includes both bounds, so the value is 2 or 3. A fresh
							// RandomSource is created on each call rather than using the level's
							// random.
							double _setval = Mth.nextInt(RandomSource.create(), 2, 3);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).NiLian_sl = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("" + "开始逆炼" + ""), false);
					} else if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("" + "逆炼蛊虫损毁无法炼制！" + ""), false);
				} else if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("" + "转数限制！只能逆炼四转的蛊虫！" + ""), false);
			}
			// Last block, with tag veldenia:z5 and NiLian_sl fixed at 3.
			if ((((entity instanceof Player _plrCldSlt255 && _plrCldSlt255.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc255
					? _mAcc255.getSlots().get(0).getItem()
					: ItemStack.EMPTY).getItem() == VeldeniaModItems.NILIAN_GU.get()) ? 1 : 0) == 1) {
				if ((entity instanceof Player _plrCldSlt277 && _plrCldSlt277.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc277
						? _mAcc277.getSlots().get(1).getItem()
						: ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("veldenia:z5")))) {
					{
						Entity _entity = entity;
						if (_entity instanceof Player _player
								&& _entity.level() instanceof net.minecraft.server.level.ServerLevel _serverLevel) {
							if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc) {
								ItemStack __stktodmg = _mAcc.getSlots().get(0).getItem();
								if (__stktodmg != null) {
									__stktodmg.hurtAndBreak(10,
											_serverLevel, null,
											_stkprov -> {
											});
									_player.containerMenu.broadcastChanges();
								}
							}
						}
					}
					if ((((entity instanceof Player _plrCldSlt316 && _plrCldSlt316.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc316
							? _mAcc316.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NILIAN_GU.get()) ? 1 : 0) == 1) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.LianGu = true;
							_vars.markSyncDirty();
						}
						{
							double _setval = 3;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).NiLian_sl = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("" + "开始逆炼" + ""), false);
					} else if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("" + "逆炼蛊虫损毁无法炼制！" + ""), false);
				} else if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("" + "转数限制！只能逆炼五转的蛊虫！" + ""), false);
			}
		}
	}
}
