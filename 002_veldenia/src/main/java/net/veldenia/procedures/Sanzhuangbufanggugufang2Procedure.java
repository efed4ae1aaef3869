/*
 * Checks the player's open mod menu for one exact arrangement of items and, if it matches,
 * consumes the inputs, resets the player's progress and starts a timed effect. Slot 8 must hold
 * the SANZHUANGBUFANGGUGUFANG item. Slots 0–2 must hold exact stacks: one BUFENGGU, 64 MA_TI_CAO
 * and one shulker box. Slots 3–7 must be empty. On a match, any input carrying either of two mod
 * enchantments is moved from slot k into slot k+10, and slots 0–7 are then cleared. The procedure
 * also zeroes a scoreboard score, rewrites several synced player variables and applies LGKE on the
 * server.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Stateless holder for a static procedure. All state it reads or writes lives in the player's open
 * menu, the player's data attachment or the level scoreboard.
 */
public class Sanzhuangbufanggugufang2Procedure {
	/**
	 * Runs only while the entity is a Player whose containerMenu implements MenuAccessor. For any
	 * other entity, every slot read falls back to ItemStack.EMPTY, so the slot-8 item test cannot
	 * match a registered mod item and nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Guards the getData call below, which would otherwise throw on a null entity.
		if (entity == null)
			return;
		// All tests are joined with &&, so evaluation stops at the first one that fails. Both type
		// and count are checked for slots 0–7: for example, 63 MA_TI_CAO in slot 1 fails, and so
		// does a second BUFENGGU in slot 0. Only the item type is checked in slot 8, never its
		// count, and the LianGu flag must be false. Slot indices refer to the menu's own slot
		// list, not the player inventory, so a menu with fewer than 18 slots would throw here or
		// below.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
						? _mp.getSlots().get(8).getItem()
						: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.SANZHUANGBUFANGGUGUFANG.get()
						&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
								? _mp.getSlots().get(0).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.BUFENGGU.get())
						&& ((getAmountInGUISlot(entity, 0) == 1))
						&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
								? _mp.getSlots().get(1).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModBlocks.MA_TI_CAO.get().asItem())
						&& ((getAmountInGUISlot(entity, 1) == 64))
						&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
								? _mp.getSlots().get(2).getItem()
								: ItemStack.EMPTY)
								.getItem() == (Blocks.SHULKER_BOX.asItem())
						&& (getAmountInGUISlot(entity, 2) == 1)
						&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
								? _mp.getSlots().get(3).getItem()
								: ItemStack.EMPTY)
								.getItem() == (Blocks.AIR.asItem())
						&& ((getAmountInGUISlot(entity, 3) == 0))
						&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
								? _mp.getSlots().get(4).getItem()
								: ItemStack.EMPTY)
								.getItem() == (Blocks.AIR.asItem())
						&& ((getAmountInGUISlot(entity, 4) == 0))
						&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
								? _mp.getSlots().get(5).getItem()
								: ItemStack.EMPTY)
								.getItem() == (Blocks.AIR.asItem())
						&& ((getAmountInGUISlot(entity, 5) == 0))
						&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
								? _mp.getSlots().get(6).getItem()
								: ItemStack.EMPTY)
								.getItem() == (Blocks.AIR.asItem())
						&& ((getAmountInGUISlot(entity, 6) == 0))
						&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
								? _mp.getSlots().get(7).getItem()
								: ItemStack.EMPTY)
								.getItem() == (Blocks.AIR.asItem())
						&& ((getAmountInGUISlot(entity, 7) == 0)))) {
			// Tests slot 0 for the ben_ming_gu enchantment or the lian_gu_shi_bao_liu enchantment
			// at any nonzero level. Either one routes the stack to output slot 10 instead of
			// letting it be consumed. getOrThrow throws if either key is absent from the world's
			// enchantment registry, so both enchantments must be registered for the procedure to
			// run at all.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
					? _mp.getSlots().get(0).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
					|| (((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
									? _mp.getSlots().get(0).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)) {
				// Rechecks the player and menu type only to bind _player and _menu for the writes
				// that follow.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// Takes a copy because the original stack in slot 0 is cleared further down.
					// Placing that same instance in slot 10 would leave the two slots sharing one
					// mutable stack.
					ItemStack _setstack = (entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
									? _mp.getSlots().get(0).getItem()
									: ItemStack.EMPTY)
											.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Returns whatever already sits in slot 10 to the player before overwriting
					// it, so an earlier output is not lost. placeItemBackInInventory drops any
					// part that does not fit.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					_menu.getSlots().get(10).set(_setstack);
					// Pushes the changed slot contents to the client.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same transfer for slot 1 into slot 11. A stack that passed the count test is moved
			// with all 64 items.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
					? _mp.getSlots().get(1).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
					|| (((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
									? _mp.getSlots().get(1).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
									? _mp.getSlots().get(1).getItem()
									: ItemStack.EMPTY)
											.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// The previous contents of slot 11 go back to the inventory first, for the
					// same reason as slot 10.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same transfer for slot 2 into slot 12.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
					? _mp.getSlots().get(2).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
					|| (((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
									? _mp.getSlots().get(2).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
									? _mp.getSlots().get(2).getItem()
									: ItemStack.EMPTY)
											.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same enchantment test and transfer for slot 3 into slot 13. The slots 3–7 blocks
			// follow the k to k+10 pattern.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
					? _mp.getSlots().get(3).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
					|| (((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
									? _mp.getSlots().get(3).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
									? _mp.getSlots().get(3).getItem()
									: ItemStack.EMPTY)
											.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 into slot 14.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
					? _mp.getSlots().get(4).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
					|| (((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
									? _mp.getSlots().get(4).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
									? _mp.getSlots().get(4).getItem()
									: ItemStack.EMPTY)
											.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 into slot 15.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
					? _mp.getSlots().get(5).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
					|| (((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
									? _mp.getSlots().get(5).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
									? _mp.getSlots().get(5).getItem()
									: ItemStack.EMPTY)
											.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 into slot 16.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
					? _mp.getSlots().get(6).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
					|| (((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
									? _mp.getSlots().get(6).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
									? _mp.getSlots().get(6).getItem()
									: ItemStack.EMPTY)
											.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 into slot 17, the last output slot.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
					? _mp.getSlots().get(7).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
					|| (((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
									? _mp.getSlots().get(7).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
									? _mp.getSlots().get(7).getItem()
									: ItemStack.EMPTY)
											.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Clears inputs 0–7 only after all copies above have been taken, so an enchanted stack
			// ends up moved rather than duplicated, and an unenchanted one is simply consumed.
			// Slot 8 is never cleared, so its item stays in place and can be reused.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				_player.containerMenu.broadcastChanges();
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				String _name = "中途加材料";
				// getObjective returns null when the objective does not exist yet, and that is the
				// case handled next.
				Objective _so = _sc.getObjective(_name);
				if (_so == null)
					_so = _sc.addObjective(_name, ObjectiveCriteria.DUMMY, Component.literal(_name),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				// getOrCreatePlayerScore makes the score entry if it is missing, so setting it to
				// 0 always leaves an explicit zero rather than an absent score.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = 0;
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke = 0;
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang = 426;
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
			// Effects are added only on the logical server, to avoid client-only state. The effect
			// lasts 2 ticks at amplifier 1, is not ambient and shows no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in the given menu slot. If the entity is not a player with a
	 * MenuAccessor menu, it returns 0. An empty slot also yields 0, which is why the checks above
	 * pair an air item test with a count of 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		int itemAmount = 0;
		// Does not check the index range, so sltid must be a valid index in the menu's slot list.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stk = _menu.getSlots().get(sltid).getItem();
			// The null check only changes the result if getItem can return null. Otherwise the
			// stack's own count is used, including 0 for an empty stack.
			if (stk != null)
				itemAmount = stk.getCount();
		}
		return itemAmount;
	}
}
