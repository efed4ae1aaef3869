/*
 * Runs one crafting step in an open mod menu (one that implements MenuAccessor), and only when the
 * player's LianGu flag is false and the slots hold an exact layout. Slot 8 must hold
 * SHUI_JIA_GU_5_GU_FANG. Slots 0, 1 and 2 must hold exactly one SHUI_JIA_GU_4, SHUI_LAO_GU and
 * SHUI_JIA_GU_4. Slots 3 to 7 must be empty. Any input carrying either of two mod enchantments is
 * copied into the slot ten places higher, then slots 0 to 7 are cleared, two scoreboard scores and
 * three player variables are reset, and a short LGKE effect is applied. getAmountInGUISlot
 * supplies every stack count read along the way.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Stateless holder; all work happens in the static execute, which shares nothing between calls
 * beyond the world and the entity's attached data.
 */
public class ShuiJiaGu5GuFang1Procedure {
	/**
	 * world is used only to look up enchantments in its registry, so this needs a world whose
	 * registries include the mod's enchantments; a null entity simply does nothing.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Guard before getData is called on the entity just below.
		if (entity == null)
			return;
		// Every slot read falls back to ItemStack.EMPTY when the entity is not a Player or its
		// open menu is not a MenuAccessor, so the slot 8 comparison fails and nothing happens.
		// Counts must match exactly: a stack of 2 SHUI_JIA_GU_4 in slot 0 gives
		// getAmountInGUISlot(entity, 0) == 2, the test fails and no slot or variable changes.
		// Slots 3 to 7 count as empty only if their item is air and their count is 0. Slot 8's
		// count is not checked.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)
				&& (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna1) ? _mna1.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_JIA_GU_5_GU_FANG.get()
						&& (((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna2) ? _mna2.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_JIA_GU_4.get() && (getAmountInGUISlot(entity, 0) == 1))
						&& (((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna3) ? _mna3.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_LAO_GU.get() && (getAmountInGUISlot(entity, 1) == 1))
						&& (((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna4) ? _mna4.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_JIA_GU_4.get() && (getAmountInGUISlot(entity, 2) == 1))
						&& (((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna5) ? _mna5.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 3) == 0))
						&& (((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna6) ? _mna6.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 4) == 0))
						&& (((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna7) ? _mna7.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 5) == 0))
						&& (((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna8) ? _mna8.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 6) == 0))
						&& (((entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna9) ? _mna9.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 7) == 0)))) {
			// An enchantment level other than 0 for either veldenia:ben_ming_gu or
			// veldenia:lian_gu_shi_bao_liu marks the slot 0 item for keeping. getOrThrow throws if
			// either key is missing from the enchantment registry. The final instanceof binds
			// _plr14 and _mna14 for the body.
			if ((((((entity instanceof Player _plr10 && _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna10) ? _mna10.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1)
					|| ((((entity instanceof Player _plr12 && _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna12) ? _mna12.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1))
					&& (entity instanceof Player _plr14 && _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna14)) {
				// A copy is taken because slot 0 is overwritten with ItemStack.EMPTY further down.
				// The preserved stack must not be the same object as the input it replaces.
				ItemStack _setstack14 = (entity instanceof Player _plr13 && _plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna13 ? _mna13.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
				// Keeps the slot's current count on the copy; under the outer check this is 1.
				_setstack14.setCount(getAmountInGUISlot(entity, 0));
				// Whatever already sits in slot 10 goes back to the player's inventory first, so
				// the set on the next line does not overwrite and lose it. The order of these two
				// lines matters for that reason.
				_plr14.getInventory().placeItemBackInInventory(_mna14.getSlots().get(10).getItem().copy());
				// Input slot 0 maps to output slot 10. Each later block follows the same pattern
				// with the source index plus 10.
				_mna14.getSlots().get(10).set(_setstack14);
				// Pushes the changed slots out to listeners of the menu, so the client sees the
				// new slot 10 contents.
				_plr14.containerMenu.broadcastChanges();
			}
			// Same transfer for input slot 1 into slot 11, with its own enchantment lookups; it
			// runs whether or not the slot 0 block fired.
			if ((((((entity instanceof Player _plr15 && _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna15) ? _mna15.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1)
					|| ((((entity instanceof Player _plr17 && _plr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna17) ? _mna17.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1))
					&& (entity instanceof Player _plr19 && _plr19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna19)) {
				// Copy again, because slot 1 is cleared at the end of this branch.
				ItemStack _setstack19 = (entity instanceof Player _plr18 && _plr18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna18 ? _mna18.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
				_setstack19.setCount(getAmountInGUISlot(entity, 1));
				// Slot 11's old contents are returned to the inventory before being replaced.
				_plr19.getInventory().placeItemBackInInventory(_mna19.getSlots().get(11).getItem().copy());
				_mna19.getSlots().get(11).set(_setstack19);
				_plr19.containerMenu.broadcastChanges();
			}
			// Same transfer for input slot 2 into slot 12.
			if ((((((entity instanceof Player _plr20 && _plr20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna20) ? _mna20.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1)
					|| ((((entity instanceof Player _plr22 && _plr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna22) ? _mna22.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1))
					&& (entity instanceof Player _plr24 && _plr24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna24)) {
				ItemStack _setstack24 = (entity instanceof Player _plr23 && _plr23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna23 ? _mna23.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
				_setstack24.setCount(getAmountInGUISlot(entity, 2));
				// Slot 12's old contents are returned to the inventory before being replaced.
				_plr24.getInventory().placeItemBackInInventory(_mna24.getSlots().get(12).getItem().copy());
				_mna24.getSlots().get(12).set(_setstack24);
				_plr24.containerMenu.broadcastChanges();
			}
			// Same pattern for input slot 3 into slot 13; the blocks for slots 4 to 7 target 14 to
			// 17 in the same way.
			if ((((((entity instanceof Player _plr25 && _plr25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna25) ? _mna25.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1)
					|| ((((entity instanceof Player _plr27 && _plr27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna27) ? _mna27.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1))
					&& (entity instanceof Player _plr29 && _plr29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna29)) {
				ItemStack _setstack29 = (entity instanceof Player _plr28 && _plr28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna28 ? _mna28.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
				_setstack29.setCount(getAmountInGUISlot(entity, 3));
				_plr29.getInventory().placeItemBackInInventory(_mna29.getSlots().get(13).getItem().copy());
				_mna29.getSlots().get(13).set(_setstack29);
				_plr29.containerMenu.broadcastChanges();
			}
			// Input slot 4 into slot 14, same two enchantment keys.
			if ((((((entity instanceof Player _plr30 && _plr30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna30) ? _mna30.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1)
					|| ((((entity instanceof Player _plr32 && _plr32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna32) ? _mna32.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1))
					&& (entity instanceof Player _plr34 && _plr34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna34)) {
				ItemStack _setstack34 = (entity instanceof Player _plr33 && _plr33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna33 ? _mna33.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
				_setstack34.setCount(getAmountInGUISlot(entity, 4));
				_plr34.getInventory().placeItemBackInInventory(_mna34.getSlots().get(14).getItem().copy());
				_mna34.getSlots().get(14).set(_setstack34);
				_plr34.containerMenu.broadcastChanges();
			}
			// Input slot 5 into slot 15, same two enchantment keys.
			if ((((((entity instanceof Player _plr35 && _plr35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna35) ? _mna35.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1)
					|| ((((entity instanceof Player _plr37 && _plr37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna37) ? _mna37.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1))
					&& (entity instanceof Player _plr39 && _plr39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna39)) {
				ItemStack _setstack39 = (entity instanceof Player _plr38 && _plr38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna38 ? _mna38.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
				_setstack39.setCount(getAmountInGUISlot(entity, 5));
				_plr39.getInventory().placeItemBackInInventory(_mna39.getSlots().get(15).getItem().copy());
				_mna39.getSlots().get(15).set(_setstack39);
				_plr39.containerMenu.broadcastChanges();
			}
			// Input slot 6 into slot 16, same two enchantment keys.
			if ((((((entity instanceof Player _plr40 && _plr40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna40) ? _mna40.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1)
					|| ((((entity instanceof Player _plr42 && _plr42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna42) ? _mna42.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1))
					&& (entity instanceof Player _plr44 && _plr44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna44)) {
				ItemStack _setstack44 = (entity instanceof Player _plr43 && _plr43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna43 ? _mna43.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
				_setstack44.setCount(getAmountInGUISlot(entity, 6));
				_plr44.getInventory().placeItemBackInInventory(_mna44.getSlots().get(16).getItem().copy());
				_mna44.getSlots().get(16).set(_setstack44);
				_plr44.containerMenu.broadcastChanges();
			}
			// Last transfer, input slot 7 into slot 17. After it, all kept copies are in place
			// before the inputs are cleared.
			if ((((((entity instanceof Player _plr45 && _plr45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna45) ? _mna45.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1)
					|| ((((entity instanceof Player _plr47 && _plr47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna47) ? _mna47.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1))
					&& (entity instanceof Player _plr49 && _plr49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna49)) {
				ItemStack _setstack49 = (entity instanceof Player _plr48 && _plr48.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna48 ? _mna48.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
				_setstack49.setCount(getAmountInGUISlot(entity, 7));
				_plr49.getInventory().placeItemBackInInventory(_mna49.getSlots().get(17).getItem().copy());
				_mna49.getSlots().get(17).set(_setstack49);
				_plr49.containerMenu.broadcastChanges();
			}
			// Clears inputs 0 to 7 only after every kept copy was taken above. Slot 8, holding the
			// SHUI_JIA_GU_5_GU_FANG item, and output slots 10 to 17 are left as they are.
			if (entity instanceof Player _plr50 && _plr50.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna50) {
				_mna50.getSlots().get(0).set(ItemStack.EMPTY);
				_mna50.getSlots().get(1).set(ItemStack.EMPTY);
				_mna50.getSlots().get(2).set(ItemStack.EMPTY);
				_mna50.getSlots().get(3).set(ItemStack.EMPTY);
				_mna50.getSlots().get(4).set(ItemStack.EMPTY);
				_mna50.getSlots().get(5).set(ItemStack.EMPTY);
				_mna50.getSlots().get(6).set(ItemStack.EMPTY);
				_mna50.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast after all eight clears sends the emptied slots to the client.
				_plr50.containerMenu.broadcastChanges();
			}
			{
				Entity _ent = entity;
				// The scoreboard comes from the entity's own level, so on a server this is the
				// world's shared scoreboard.
				Scoreboard _sc = _ent.level().getScoreboard();
				// First of two objectives named by Unicode escape strings; it is created on demand
				// if no objective with that name exists yet.
				Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65991");
				if (_so == null)
					_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// Scores are keyed by the entity's scoreboard name rather than the entity itself;
				// the entry is created if absent and set to 0.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// Second objective, looked up or created the same way as the first.
				Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65992");
				if (_so == null)
					_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// Resets this entity's score in the second objective to 0 as well.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Each block fetches the same per-entity PlayerVariables attachment again.
				// markSyncDirty flags it so the change is sent on to the client.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Progress field LianGuJinDu returns to 0 after the step.
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is reset to 0 alongside LianGuJinDu.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is given the fixed value 432 on each successful run.
				_vars.GuFang = 432;
				_vars.markSyncDirty();
			}
			// The effect is added only on the logical server. The instance lasts 2 ticks at
			// amplifier 1, that is level 2, with ambient and visible both false, so it shows no
			// particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu. For example,
	 * one SHUI_LAO_GU in slot 1 gives 1. It returns 0 when the entity is not a Player or the menu
	 * is another type, which callers cannot tell apart from an empty slot.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
			ItemStack stack = _mna.getSlots().get(sltid).getItem();
			// Only a non-null stack's count is returned; a null stack falls through to 0.
			if (stack != null)
				return stack.getCount();
		}
		// Fallback for a non-player, another menu type or a null stack. Callers compare this 0 as
		// if the slot were empty.
		return 0;
	}
}
