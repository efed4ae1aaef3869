/*
 * Runs one crafting step inside a custom container menu. It fires only when the player variable
 * LianGu is false and slot 8 holds DUANQUAN_GU_FANG. Slots 0 and 1 must each hold exactly one
 * JING_LI_GU, slot 2 exactly one SHI_JIN_LI_GU, and slots 3 to 7 must be empty. Each input slot i
 * from 0 to 7 whose stack carries the ben_ming_gu or lian_gu_shi_bao_liu enchantment is copied
 * into slot i + 10, and then slots 0 to 7 are cleared. Afterwards two scoreboard objectives are
 * zeroed for the entity, three player variables are written and a short LGKE effect is applied,
 * with every slot count read through getAmountInGUISlot.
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
 * Holds no state of its own: all data lives in the open menu, the entity's attached
 * PlayerVariables and the level scoreboard. execute can therefore be called any number of times
 * and acts only when the slot layout matches.
 */
public class DuanquanGuFang1Procedure {

	/**
	 * Returns nothing and sends no message when the guard fails. The world argument is used only
	 * for registry access when resolving the two enchantments.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns at once, before getData or any slot read is attempted on it.
		if (entity == null)
			return;
		// Each slot read falls back to ItemStack.EMPTY when the entity is not a Player or its open
		// menu is not a MenuAccessor. EMPTY's item is air, so the slot 8 test fails and the whole
		// guard is false. The count checks are exact: a stack of 2 JING_LI_GU in slot 0 gives a
		// count of 2, not 1, and blocks the step. Slots 3 to 7 must be air with count 0. The &&
		// chain stops at the first false test, so later slots are not read once one fails.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) && ((entity instanceof Player _plrCldSlt2 && _plrCldSlt2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt2 ? _mCldSlt2.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.DUANQUAN_GU_FANG.get()
				&& (((entity instanceof Player _plrCldSlt6 && _plrCldSlt6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt6 ? _mCldSlt6.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.JING_LI_GU.get() && getAmountInGUISlot(entity, 0) == 1)
				&& (((entity instanceof Player _plrCldSlt10 && _plrCldSlt10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt10 ? _mCldSlt10.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.JING_LI_GU.get() && getAmountInGUISlot(entity, 1) == 1)
				&& (((entity instanceof Player _plrCldSlt14 && _plrCldSlt14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt14 ? _mCldSlt14.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHI_JIN_LI_GU.get() && getAmountInGUISlot(entity, 2) == 1)
				&& (((entity instanceof Player _plrCldSlt18 && _plrCldSlt18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt18 ? _mCldSlt18.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
				&& (((entity instanceof Player _plrCldSlt22 && _plrCldSlt22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt22 ? _mCldSlt22.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
				&& (((entity instanceof Player _plrCldSlt26 && _plrCldSlt26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt26 ? _mCldSlt26.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
				&& (((entity instanceof Player _plrCldSlt30 && _plrCldSlt30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt30 ? _mCldSlt30.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
				&& (((entity instanceof Player _plrCldSlt34 && _plrCldSlt34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt34 ? _mCldSlt34.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
			// Bound or preserved gu in the input slots are moved to the matching output slot (input + 10)
			if (((((entity instanceof Player _plrCldSlt58 && _plrCldSlt58.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt58 ? _mCldSlt58.getSlots().get(0).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plrCldSlt62 && _plrCldSlt62.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt62 ? _mCldSlt62.getSlots().get(0).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _plr65 && _plr65.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m65) {
				// The enclosing test resolves both enchantments through the world's registry.
				// getOrThrow throws if either key is absent, and any level other than 0 on either
				// enchantment selects the stack. The copy gives slot 10 its own stack object, so
				// slots 0 and 10 never share one mutable instance before slot 0 is emptied.
				ItemStack _setstack66 = (entity instanceof Player _plrCldSlt66 && _plrCldSlt66.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt66 ? _mCldSlt66.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
				// The count comes from the helper. Under the guard, slot 0 holds exactly 1, so the
				// copy also holds 1.
				_setstack66.setCount(getAmountInGUISlot(entity, 0));
				// Whatever already occupies slot 10 is placed back into the player's inventory
				// before it is overwritten, so the old output item is not silently lost. When slot
				// 10 is empty, this passes an empty copy.
				_plr65.getInventory().placeItemBackInInventory(_m65.getSlots().get(10).getItem().copy());
				// Replaces the output slot's contents with the copied input stack.
				_m65.getSlots().get(10).set(_setstack66);
				// Pushes the changed slot contents from the server-side menu to the client, so the
				// open screen shows the moved stack.
				_plr65.containerMenu.broadcastChanges();
			}
			// Same transfer for slot 1 into slot 11. Under the guard, slot 1 also holds exactly
			// one JING_LI_GU, so the copy gets count 1.
			if (((((entity instanceof Player _plrCldSlt86 && _plrCldSlt86.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt86 ? _mCldSlt86.getSlots().get(1).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plrCldSlt90 && _plrCldSlt90.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt90 ? _mCldSlt90.getSlots().get(1).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _plr93 && _plr93.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m93) {
				// Copied before slot 1 is cleared further down. Reading after the clear would
				// yield only an empty stack.
				ItemStack _setstack94 = (entity instanceof Player _plrCldSlt94 && _plrCldSlt94.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt94 ? _mCldSlt94.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
				_setstack94.setCount(getAmountInGUISlot(entity, 1));
				// Slot 11's previous item goes back to the inventory first, as with slot 10.
				_plr93.getInventory().placeItemBackInInventory(_m93.getSlots().get(11).getItem().copy());
				_m93.getSlots().get(11).set(_setstack94);
				_plr93.containerMenu.broadcastChanges();
			}
			// Slot 2, which holds the single SHI_JIN_LI_GU, is tested for the same two
			// enchantments and transferred to slot 12.
			if (((((entity instanceof Player _plrCldSlt114 && _plrCldSlt114.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt114 ? _mCldSlt114.getSlots().get(2).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plrCldSlt118 && _plrCldSlt118.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt118 ? _mCldSlt118.getSlots().get(2).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _plr121 && _plr121.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m121) {
				ItemStack _setstack122 = (entity instanceof Player _plrCldSlt122 && _plrCldSlt122.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt122 ? _mCldSlt122.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
				_setstack122.setCount(getAmountInGUISlot(entity, 2));
				// The old slot 12 content is returned to the inventory before the set.
				_plr121.getInventory().placeItemBackInInventory(_m121.getSlots().get(12).getItem().copy());
				_m121.getSlots().get(12).set(_setstack122);
				_plr121.containerMenu.broadcastChanges();
			}
			// Slot 3 maps to slot 13 by the same +10 offset, with the same copy, count and return
			// of the old occupant.
			if (((((entity instanceof Player _plrCldSlt142 && _plrCldSlt142.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt142 ? _mCldSlt142.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plrCldSlt146 && _plrCldSlt146.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt146 ? _mCldSlt146.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _plr149 && _plr149.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m149) {
				ItemStack _setstack150 = (entity instanceof Player _plrCldSlt150 && _plrCldSlt150.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt150 ? _mCldSlt150.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
				_setstack150.setCount(getAmountInGUISlot(entity, 3));
				// Returns the previous slot 13 stack to the inventory before replacing it.
				_plr149.getInventory().placeItemBackInInventory(_m149.getSlots().get(13).getItem().copy());
				_m149.getSlots().get(13).set(_setstack150);
				_plr149.containerMenu.broadcastChanges();
			}
			// Slot 4 maps to slot 14 under the same enchantment test.
			if (((((entity instanceof Player _plrCldSlt170 && _plrCldSlt170.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt170 ? _mCldSlt170.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plrCldSlt174 && _plrCldSlt174.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt174 ? _mCldSlt174.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _plr177 && _plr177.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m177) {
				ItemStack _setstack178 = (entity instanceof Player _plrCldSlt178 && _plrCldSlt178.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt178 ? _mCldSlt178.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
				_setstack178.setCount(getAmountInGUISlot(entity, 4));
				_plr177.getInventory().placeItemBackInInventory(_m177.getSlots().get(14).getItem().copy());
				_m177.getSlots().get(14).set(_setstack178);
				_plr177.containerMenu.broadcastChanges();
			}
			// Slot 5 maps to slot 15 under the same enchantment test.
			if (((((entity instanceof Player _plrCldSlt198 && _plrCldSlt198.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt198 ? _mCldSlt198.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plrCldSlt202 && _plrCldSlt202.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt202 ? _mCldSlt202.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _plr205 && _plr205.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m205) {
				ItemStack _setstack206 = (entity instanceof Player _plrCldSlt206 && _plrCldSlt206.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt206 ? _mCldSlt206.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
				_setstack206.setCount(getAmountInGUISlot(entity, 5));
				_plr205.getInventory().placeItemBackInInventory(_m205.getSlots().get(15).getItem().copy());
				_m205.getSlots().get(15).set(_setstack206);
				_plr205.containerMenu.broadcastChanges();
			}
			// Slot 6 maps to slot 16 under the same enchantment test.
			if (((((entity instanceof Player _plrCldSlt226 && _plrCldSlt226.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt226 ? _mCldSlt226.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plrCldSlt230 && _plrCldSlt230.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt230 ? _mCldSlt230.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _plr233 && _plr233.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m233) {
				ItemStack _setstack234 = (entity instanceof Player _plrCldSlt234 && _plrCldSlt234.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt234 ? _mCldSlt234.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
				_setstack234.setCount(getAmountInGUISlot(entity, 6));
				_plr233.getInventory().placeItemBackInInventory(_m233.getSlots().get(16).getItem().copy());
				_m233.getSlots().get(16).set(_setstack234);
				_plr233.containerMenu.broadcastChanges();
			}
			// Slot 7 maps to slot 17, the highest index this method touches. The menu therefore
			// needs at least 18 slots, or List.get throws once the guard passes.
			if (((((entity instanceof Player _plrCldSlt254 && _plrCldSlt254.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt254 ? _mCldSlt254.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plrCldSlt258 && _plrCldSlt258.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt258 ? _mCldSlt258.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _plr261 && _plr261.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m261) {
				ItemStack _setstack262 = (entity instanceof Player _plrCldSlt262 && _plrCldSlt262.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt262 ? _mCldSlt262.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
				_setstack262.setCount(getAmountInGUISlot(entity, 7));
				_plr261.getInventory().placeItemBackInInventory(_m261.getSlots().get(17).getItem().copy());
				_m261.getSlots().get(17).set(_setstack262);
				_plr261.containerMenu.broadcastChanges();
			}
			// Must run after all eight transfers, because each transfer copies from slots 0 to 7.
			// Clearing first would leave only empty stacks to copy. Slot 8 is not cleared, so the
			// DUANQUAN_GU_FANG item stays where it is.
			if (entity instanceof Player _plr280 && _plr280.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m280) {
				// Every input slot is emptied, whether or not its stack was transferred.
				// Unenchanted ingredients are removed without being returned.
				_m280.getSlots().get(0).set(ItemStack.EMPTY);
				_m280.getSlots().get(1).set(ItemStack.EMPTY);
				_m280.getSlots().get(2).set(ItemStack.EMPTY);
				_m280.getSlots().get(3).set(ItemStack.EMPTY);
				_m280.getSlots().get(4).set(ItemStack.EMPTY);
				_m280.getSlots().get(5).set(ItemStack.EMPTY);
				_m280.getSlots().get(6).set(ItemStack.EMPTY);
				_m280.getSlots().get(7).set(ItemStack.EMPTY);
				// One sync after all eight clears sends the emptied inputs to the client together.
				_plr280.containerMenu.broadcastChanges();
			}
			{
				Entity _ent = entity;
				// Uses the scoreboard of the entity's own level rather than the world argument.
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65991");
				// A missing objective is created as a dummy objective with integer rendering,
				// whose display text equals its name. The score write below then always has a
				// target.
				if (_so == null)
					_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// Sets the score to 0 for the holder named by the entity's scoreboard name,
				// creating the score entry if it does not exist yet.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The second objective is looked up, created if missing and zeroed in the same way
				// as the first.
				Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65992");
				if (_so == null)
					_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Reads the entity's attached PlayerVariables. The writes below act on this object
				// directly.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				// GuFang gets the fixed value 577, while LianGuJinDu and lg_ke are reset to 0.
				_vars.GuFang = 577;
				// Called after all three writes, so the updated values are flagged for syncing
				// together.
				_vars.markSyncDirty();
			}
			// Applied only on the server side. The instance lasts 2 ticks at amplifier 1, with
			// both ambient and visible set to false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in the given slot of the open menu, or 0 when the entity is not a
	 * Player or its menu is not a MenuAccessor. An empty slot reports count 0, which lets the
	 * guard treat count 0 as empty. An sltid outside the slot list makes List.get throw rather
	 * than return 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _st = _menu.getSlots().get(sltid).getItem();
			// A present stack returns its count, for example 1 for a single JING_LI_GU. A null
			// slot item falls through to the 0 below.
			if (_st != null)
				return _st.getCount();
		}
		return 0;
	}
}
