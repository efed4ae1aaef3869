/*
 * Checks an open mod menu for one exact layout of ingredients and, when it matches while the
 * player's LianGu flag is false, consumes the inputs and resets related progress state. The single
 * entry point execute reads slots through the menu's accessor slot list and uses
 * getAmountInGUISlot for stack counts. On a match it first copies any input stack carrying one of
 * two mod enchantments from slot i (0 to 7) into slot i + 10. It then empties slots 0 to 7, zeroes
 * two scoreboard scores, rewrites three player variables and applies a brief mob effect. Slot 8 is
 * only read, never changed.
 */
package net.veldenia.procedures;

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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds no state; all work happens inside the static execute call and nothing is kept between
 * calls.
 */
public class BaiXiangXianSheGuGuFang2Procedure {
	/**
	 * Expects world to give registry access for the enchantment lookups and entity to be a player
	 * whose open menu implements MenuAccessor. For any other entity or menu, every slot read below
	 * yields an empty stack and the ingredient test fails, so nothing is changed.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// The null guard must come first because getData is called on entity before any type test.
		if (entity == null)
			return;
		// Recipe test: LianGu must be false, slot 8 must hold BAI_XIANG_XIAN_SHE_GU_GU_FANG, slots
		// 0 and 1 exactly one LAN_NIAO_BING_GUAN_GU each, slot 2 exactly ten GU_CAI_QUAN_YAN, and
		// slots 3 to 7 must be air with count 0. Counts are exact, so eleven items in slot 2 or
		// two in slot 0 rejects the whole set, while slot 8's count is not checked. The && chain
		// stops at the first mismatch, so later slots are not read.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu && ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.BAI_XIANG_XIAN_SHE_GU_GU_FANG.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.LAN_NIAO_BING_GUAN_GU.get() && getAmountInGUISlot(entity, 0) == 1)
				&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.LAN_NIAO_BING_GUAN_GU.get()
						&& getAmountInGUISlot(entity, 1) == 1)
				&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_CAI_QUAN_YAN.get()
						&& getAmountInGUISlot(entity, 2) == 10)
				&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 3) == 0)
				&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 4) == 0)
				&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0)
				&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0)
				&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0)))))))))) {
			// Slot 0's stack is kept when it has a nonzero level of either veldenia:ben_ming_gu or
			// veldenia:lian_gu_shi_bao_liu; the "!= 0 ? 1 : 0) == 1" form is only a boolean test.
			// Each key is resolved with lookupOrThrow and getOrThrow, so a world whose enchantment
			// registry lacks a key throws here instead of treating the stack as unenchanted. The
			// second key is only looked up when the first test is false.
			if (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				// The player and menu type are checked again here so that the casts to
				// MenuAccessor below cannot fail.
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					// A copy is used so the stack put into slot 10 is a separate object from the
					// one still in slot 0, which is cleared further down.
					ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr2.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
					// The count is taken from slot 0, which the recipe test fixed at 1; the same
					// step for slot 2 gives 10.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sits in output slot 10 is handed to the player's inventory
					// before being overwritten, so an earlier kept item is not lost. Example: slot
					// 10 holds an earlier kept item and slot 0 holds one enchanted
					// LAN_NIAO_BING_GUAN_GU; the old item goes to the inventory and slot 10
					// becomes a count-1 copy of the new one.
					_plr.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(10).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(10).set(_setstack);
					// Pushes the changed slot contents out to the client viewing the menu.
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Same rule for slot 1, with slot 11 as its output.
			if (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr2.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					_plr.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(11).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(11).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Same rule for slot 2 into slot 12; a kept stack here carries all ten items counted
			// by the recipe test.
			if (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr2.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_plr.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(12).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(12).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Slots 3 to 7 follow the same pattern, each mapped to its own index plus 10, ending
			// at slot 17.
			if (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr2.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_plr.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(13).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(13).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			if (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr2.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_plr.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(14).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(14).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			if (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr2.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_plr.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(15).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(15).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			if (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr2.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_plr.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(16).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(16).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			if (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr2.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_plr.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(17).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(17).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Clearing has to come after every copy block above; done earlier, those blocks would
			// read empty slots and keep nothing. Slot 8 and the output slots 10 to 17 are left as
			// they are.
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
				((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(0).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(1).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(2).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(3).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(5).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(6).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast covers all eight cleared slots.
				_plr.containerMenu.broadcastChanges();
			}
			// Two scoreboard blocks follow that differ only in the objective name. Each one looks
			// the objective up by name and, when it is absent, creates it as a dummy-criterion
			// integer objective whose display name equals its name, then sets this entity's score
			// to 0.
			Entity _ent = entity;
			{
				Scoreboard scoreboard = _ent.level().getScoreboard();
				Objective _obj = scoreboard.getObjective("中途加材料1");
				if (_obj == null) {
					_obj = scoreboard.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The score holder is built from the scoreboard name alone, so the score is keyed
				// by that name rather than by the entity object; getOrCreatePlayerScore makes the
				// entry if it did not exist yet.
				ScoreAccess _score = scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj);
				_score.set(0);
			}
			// Second objective, reset to 0 in the same way as the first.
			Entity _ent2 = entity;
			{
				Scoreboard scoreboard = _ent2.level().getScoreboard();
				Objective _obj = scoreboard.getObjective("中途加材料2");
				if (_obj == null) {
					_obj = scoreboard.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				ScoreAccess _score = scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent2.getScoreboardName()), _obj);
				_score.set(0);
			}
			{
				// Resets LianGuJinDu and lg_ke to 0 and sets GuFang to 395 on the entity's
				// attached player data.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0.0;
				_vars.lg_ke = 0.0;
				_vars.GuFang = 395.0;
				// Flags the attached data as changed so the new values are picked up for syncing.
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. Arguments are a duration of 2 ticks,
			// amplifier 1, not ambient, and particles hidden.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in a menu slot by index, or 0 when the entity is not a player or its
	 * open menu does not implement MenuAccessor. An empty slot also gives 0, since an empty stack
	 * reports a count of 0, so the recipe test can match "count 0" for empty slots. An index
	 * outside the slot list throws instead of returning 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// A null stack is treated like an empty slot and counts as 0.
			return stack != null ? stack.getCount() : 0;
		}
		return 0;
	}
}
