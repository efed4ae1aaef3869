/*
 * Checks the player's open mod menu for one exact set of inputs and, if they match, consumes them
 * and resets the player's crafting state. The only entry point is execute. It reads the container
 * through VeldeniaModMenus.MenuAccessor and uses getAmountInGUISlot for stack counts. When the
 * check passes, it runs these steps in order: it keeps enchanted inputs by copying slots 0–7 into
 * slots 10–17, empties slots 0–7, zeroes a scoreboard score, and rewrites three fields of the
 * PLAYER_VARIABLES attachment. It finishes by applying a short mob effect on the server. When the
 * check fails, nothing is changed.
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
 * Stateless holder for a static procedure; it keeps no fields, so every call reads everything from
 * the entity, its menu and its attachment.
 */
public class Sanzhuandongchagugufang2Procedure {
	/**
	 * Does nothing unless the entity is a player whose containerMenu implements MenuAccessor and
	 * whose inputs match the recipe tested below. The menu must expose at least 18 slots, because
	 * the branch indexes slots up to 17 and List.get would throw on a shorter list.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity is ignored so the getData call on the next line cannot throw.
		if (entity == null)
			return;
		// All terms are joined with short-circuit &&, so LianGu being true stops the check before
		// any slot is read. The required layout is: slot 8 holds SANZHUANDONGCHAGUGUFANG, slot 0
		// holds exactly 1 DONGCHAGU, slot 1 exactly 1 HEN_SHI_GU, slot 2 exactly 15 KONGJIECAO,
		// and slots 3–7 are empty. An empty slot reports air as its item and 0 as its count, so
		// both tests pass. For example, 16 KONGJIECAO in slot 2 fails the == 15 test and leaves
		// everything untouched. If the entity is not a player with a MenuAccessor menu, every
		// lookup falls back to ItemStack.EMPTY, which reports air.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)
				&& ((((entity instanceof Player _plr63 && _plr63.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu63 ? _menu63.getSlots().get(8).getItem() : ItemStack.EMPTY))).getItem() == VeldeniaModItems.SANZHUANDONGCHAGUGUFANG.get()
						&& ((entity instanceof Player _plr68 && _plr68.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu68 ? _menu68.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.DONGCHAGU.get()
						&& getAmountInGUISlot(entity, 0) == 1
						&& ((entity instanceof Player _plr73 && _plr73.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu73 ? _menu73.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.HEN_SHI_GU.get()
						&& getAmountInGUISlot(entity, 1) == 1
						&& ((entity instanceof Player _plr78 && _plr78.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu78 ? _menu78.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.KONGJIECAO.get().asItem()
						&& getAmountInGUISlot(entity, 2) == 15
						&& ((entity instanceof Player _plr83 && _plr83.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu83 ? _menu83.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 3) == 0
						&& ((entity instanceof Player _plr88 && _plr88.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu88 ? _menu88.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 4) == 0
						&& ((entity instanceof Player _plr93 && _plr93.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu93 ? _menu93.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0
						&& ((entity instanceof Player _plr98 && _plr98.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu98 ? _menu98.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0
						&& ((entity instanceof Player _plr103 && _plr103.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu103 ? _menu103.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0)) {
			// A slot's stack is kept when it carries either the ben_ming_gu or the
			// lian_gu_shi_bao_liu enchantment at any level other than 0. The ternary-to-int
			// comparison on the first half is just another way of writing != 0. lookupOrThrow and
			// getOrThrow throw if the enchantment registry lacks either key. The same test is
			// repeated below for slots 1 to 7, each paired with output slot index plus 10.
			if ((((entity instanceof Player _plr108 && _plr108.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu108 ? _menu108.getSlots().get(0).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr114 && _plr114.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu114 ? _menu114.getSlots().get(0).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0) {
				// Re-checks the menu type so the pattern variables _player and _mAccessor are
				// bound for the writes inside this block.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor) {
					// The copy is made so the stack object still sitting in slot 0 is not changed
					// by setCount. Slot 0 is cleared later anyway.
					ItemStack _setval = (entity instanceof Player _plr121 && _plr121.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu121 ? _menu121.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
					// The count comes from the same slot, so the copy keeps the full stack. For
					// slot 0 this is 1; for slot 2 below it would be 15.
					_setval.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sits in output slot 10 is handed to the player's inventory
					// before it is overwritten, so it is not deleted. A copy is passed so that the
					// later set does not act on the stack given to the inventory.
					_player.getInventory().placeItemBackInInventory(_mAccessor.getSlots().get(10).getItem().copy());
					// Writes the preserved input into the output slot. Slots 0–7 map one-to-one
					// onto slots 10–17.
					_mAccessor.getSlots().get(10).set(_setval);
					// Pushes the slot changes to the client so the open screen shows the moved
					// stack right away.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same preserve step for slot 1, into slot 11.
			if ((((entity instanceof Player _plr129 && _plr129.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu129 ? _menu129.getSlots().get(1).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr135 && _plr135.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu135 ? _menu135.getSlots().get(1).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor) {
					ItemStack _setval = (entity instanceof Player _plr143 && _plr143.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu143 ? _menu143.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
					_setval.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(_mAccessor.getSlots().get(11).getItem().copy());
					_mAccessor.getSlots().get(11).set(_setval);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same preserve step for slot 2, into slot 12. It copies all 15 items when the stack
			// is enchanted.
			if ((((entity instanceof Player _plr150 && _plr150.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu150 ? _menu150.getSlots().get(2).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr156 && _plr156.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu156 ? _menu156.getSlots().get(2).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor) {
					ItemStack _setval = (entity instanceof Player _plr164 && _plr164.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu164 ? _menu164.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
					_setval.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_mAccessor.getSlots().get(12).getItem().copy());
					_mAccessor.getSlots().get(12).set(_setval);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same preserve step for slot 3, into slot 13. Slots 3 to 7 follow the identical
			// pattern up to slot 17.
			if ((((entity instanceof Player _plr171 && _plr171.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu171 ? _menu171.getSlots().get(3).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr177 && _plr177.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu177 ? _menu177.getSlots().get(3).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor) {
					ItemStack _setval = (entity instanceof Player _plr185 && _plr185.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu185 ? _menu185.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
					_setval.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_mAccessor.getSlots().get(13).getItem().copy());
					_mAccessor.getSlots().get(13).set(_setval);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player _plr192 && _plr192.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu192 ? _menu192.getSlots().get(4).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr198 && _plr198.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu198 ? _menu198.getSlots().get(4).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor) {
					ItemStack _setval = (entity instanceof Player _plr206 && _plr206.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu206 ? _menu206.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
					_setval.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_mAccessor.getSlots().get(14).getItem().copy());
					_mAccessor.getSlots().get(14).set(_setval);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player _plr213 && _plr213.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu213 ? _menu213.getSlots().get(5).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr219 && _plr219.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu219 ? _menu219.getSlots().get(5).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor) {
					ItemStack _setval = (entity instanceof Player _plr227 && _plr227.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu227 ? _menu227.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
					_setval.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_mAccessor.getSlots().get(15).getItem().copy());
					_mAccessor.getSlots().get(15).set(_setval);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player _plr234 && _plr234.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu234 ? _menu234.getSlots().get(6).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr240 && _plr240.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu240 ? _menu240.getSlots().get(6).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor) {
					ItemStack _setval = (entity instanceof Player _plr248 && _plr248.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu248 ? _menu248.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
					_setval.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_mAccessor.getSlots().get(16).getItem().copy());
					_mAccessor.getSlots().get(16).set(_setval);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player _plr255 && _plr255.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu255 ? _menu255.getSlots().get(7).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr261 && _plr261.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu261 ? _menu261.getSlots().get(7).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor) {
					ItemStack _setval = (entity instanceof Player _plr269 && _plr269.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu269 ? _menu269.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
					_setval.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_mAccessor.getSlots().get(17).getItem().copy());
					_mAccessor.getSlots().get(17).set(_setval);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Empties the inputs only after all eight copies have been made. Running this first
			// would make every copy above read an empty stack.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor) {
				_mAccessor.getSlots().get(0).set(ItemStack.EMPTY);
				_mAccessor.getSlots().get(1).set(ItemStack.EMPTY);
				_mAccessor.getSlots().get(2).set(ItemStack.EMPTY);
				_mAccessor.getSlots().get(3).set(ItemStack.EMPTY);
				_mAccessor.getSlots().get(4).set(ItemStack.EMPTY);
				_mAccessor.getSlots().get(5).set(ItemStack.EMPTY);
				_mAccessor.getSlots().get(6).set(ItemStack.EMPTY);
				_mAccessor.getSlots().get(7).set(ItemStack.EMPTY);
				_player.containerMenu.broadcastChanges();
			}
			{
				// Resets this player's score in the 中途加材料 objective, whatever it held before.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// getObjective returns null when the objective does not yet exist on this world's
				// scoreboard.
				Objective _so = _sc.getObjective("中途加材料");
				// Creates the objective on first use as a dummy, integer-displayed objective whose
				// display name is the objective name. Passing null for the number format leaves
				// the default formatting in place.
				if (_so == null)
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name through forNameOnly, so it
				// matches scores set by name elsewhere, such as from commands.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Each field write fetches the attachment again and calls markSyncDirty, which
				// flags the change so the player variables are synced to the client. LianGuJinDu
				// is set back to 0.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0.0;
				_vars.markSyncDirty();
			}
			{
				// lg_ke is reset to 0 alongside LianGuJinDu.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = 0.0;
				_vars.markSyncDirty();
			}
			{
				// GuFang is overwritten with the fixed value 469, which replaces any earlier
				// value.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.GuFang = 469.0;
				_vars.markSyncDirty();
			}
			// The effect is applied only on the logical server, so a client-side call does not add
			// an unsynced effect. It lasts 2 ticks at amplifier 1 and is neither ambient nor
			// visible, so it shows no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack size in menu slot sltid of the player's open MenuAccessor container. A
	 * non-player entity or a different menu type yields 0. An index outside the slot list throws
	 * from List.get.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal) {
			ItemStack _retval = _mal.getSlots().get(sltid).getItem();
			// An empty slot still returns ItemStack.EMPTY, whose count is 0, so an empty slot
			// reads as 0 here as well.
			if (_retval != null)
				return _retval.getCount();
		}
		// Same fallback as an empty slot, which is why the callers' == 0 tests for slots 3 to 7
		// also pass when no matching menu is open.
		return 0;
	}
}
