/*
 * Runs a fixed crafting recipe in the player's open mod menu, but only while the player's LianGu
 * flag is false. Slot 8 must hold a SHUIPUGUGUFNAG item. Slots 0 to 2 must hold one SHUI_LONG_GU,
 * one LUO_XUAN_SHUI_JIAN_GU and exactly 64 GUCAIYUANSHI, and slots 3 to 7 must be empty. On a
 * match, any input stack carrying either of two named enchantments is copied into the output slot
 * ten places higher. Then all eight inputs are cleared, two scoreboard scores and three player
 * variables are reset or set, and a short LGKE effect is applied. Slot reads go through the
 * player's container menu when it implements MenuAccessor, and getAmountInGUISlot supplies the
 * stack counts.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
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
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds no fields; every effect lands on the player's menu, inventory, scoreboard, attached
 * variables or active effects.
 */
public class ShuipuguzhizuoProcedure {
	/**
	 * The world argument is used only to reach the enchantment registry, while the scoreboard is
	 * taken from the entity's own level.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity does nothing. Any other non-player passes this guard but fails the recipe
		// check below, because getAmountInGUISlot returns 0 for it and slot 0 needs a count of
		// exactly 1.
		if (entity == null)
			return;
		// The condition is one chain of && tests, so the first mismatch stops the rest. Counts
		// must be exact, not minimums: 2 SHUI_LONG_GU in slot 0, or 63 GUCAIYUANSHI in slot 2,
		// makes it false. Each empty-slot test needs both the air item and a count of 0. Slot 8 is
		// tested for its item only, so its count does not matter, and it is left in place
		// afterwards.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu && ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots()).get(8).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.SHUIPUGUGUFNAG.get() && (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots()).get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_LONG_GU.get()
						&& getAmountInGUISlot(entity, 0) == 1)
						&& (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots()).get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LUO_XUAN_SHUI_JIAN_GU.get()
								&& getAmountInGUISlot(entity, 1) == 1)
								&& (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots()).get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI
										.get() && getAmountInGUISlot(entity, 2) == 64)
										&& (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots()).get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR
												.asItem() && getAmountInGUISlot(entity, 3) == 0)
												&& (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots()).get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR
														.asItem() && getAmountInGUISlot(entity, 4) == 0)
														&& (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots()).get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR
																.asItem() && getAmountInGUISlot(entity, 5) == 0)
																&& (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots()).get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR
																		.asItem() && getAmountInGUISlot(entity, 6) == 0)
																		&& (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots()).get(7).getItem() : ItemStack.EMPTY)
																				.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0))))))))))) {
			// Enchanted ingredients are kept: copy them from input slots 0-7 to slots 10-17
			if (((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots()).get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots()).get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)) {
				// Each of the eight blocks like this one works on input slot i and output slot i +
				// 10. It copies the input, hands the old output stack back to the player, then
				// overwrites the output slot with the copy.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					// The copy gives the output slot a separate stack from the input stack that is
					// cleared further down.
					ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? (menu2.getSlots()).get(0).getItem() : ItemStack.EMPTY).copy();
					// The count is set to the slot's current count, so it stays the same. Here
					// that is 1, since the recipe check demanded exactly one.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sat in slot 10 goes back to the player's inventory before
					// it is overwritten, so it is not lost. placeItemBackInInventory drops
					// anything that does not fit.
					_player.getInventory().placeItemBackInInventory((menu.getSlots()).get(10).getItem().copy());
					(menu.getSlots()).get(10).set(_setstack);
					// Pushes the changed slot contents out to the client.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Each test looks up both enchantments by id through getOrThrow, which throws if
			// either id is missing from the registry. A level of 0 means the stack lacks that
			// enchantment, and one nonzero level of either is enough.
			if (((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots()).get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots()).get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)) {
				// Same steps for slot 1, whose single LUO_XUAN_SHUI_JIAN_GU is copied into slot
				// 11.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? (menu2.getSlots()).get(1).getItem() : ItemStack.EMPTY).copy();
					// The count stays 1, matching the exact count the recipe check required.
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// The previous contents of slot 11 go back to the player before being
					// replaced.
					_player.getInventory().placeItemBackInInventory((menu.getSlots()).get(11).getItem().copy());
					(menu.getSlots()).get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same test for the GUCAIYUANSHI stack in slot 2.
			if (((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots()).get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots()).get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)) {
				// Slot 2 maps to output slot 12.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? (menu2.getSlots()).get(2).getItem() : ItemStack.EMPTY).copy();
					// With the recipe's 64 GUCAIYUANSHI, the copy placed in slot 12 also holds 64.
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory((menu.getSlots()).get(12).getItem().copy());
					(menu.getSlots()).get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slots 3 to 7 repeat the same test, mapping to output slots 13 to 17.
			if (((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots()).get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots()).get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)) {
				// Slot 3 maps to output slot 13.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? (menu2.getSlots()).get(3).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					// The old contents of slot 13 are returned to the player first.
					_player.getInventory().placeItemBackInInventory((menu.getSlots()).get(13).getItem().copy());
					(menu.getSlots()).get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots()).get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots()).get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)) {
				// Slot 4 maps to output slot 14.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? (menu2.getSlots()).get(4).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					// The old contents of slot 14 are returned to the player first.
					_player.getInventory().placeItemBackInInventory((menu.getSlots()).get(14).getItem().copy());
					(menu.getSlots()).get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots()).get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots()).get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)) {
				// Slot 5 maps to output slot 15.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? (menu2.getSlots()).get(5).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					// The old contents of slot 15 are returned to the player first.
					_player.getInventory().placeItemBackInInventory((menu.getSlots()).get(15).getItem().copy());
					(menu.getSlots()).get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots()).get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots()).get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)) {
				// Slot 6 maps to output slot 16.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? (menu2.getSlots()).get(6).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					// The old contents of slot 16 are returned to the player first.
					_player.getInventory().placeItemBackInInventory((menu.getSlots()).get(16).getItem().copy());
					(menu.getSlots()).get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots()).get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots()).get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)) {
				// Slot 7 maps to output slot 17, the last of the eight.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? (menu2.getSlots()).get(7).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					// The old contents of slot 17 are returned to the player first.
					_player.getInventory().placeItemBackInInventory((menu.getSlots()).get(17).getItem().copy());
					(menu.getSlots()).get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Consume all input slots
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
				(menu.getSlots()).get(0).set(ItemStack.EMPTY);
				(menu.getSlots()).get(1).set(ItemStack.EMPTY);
				(menu.getSlots()).get(2).set(ItemStack.EMPTY);
				(menu.getSlots()).get(3).set(ItemStack.EMPTY);
				(menu.getSlots()).get(4).set(ItemStack.EMPTY);
				(menu.getSlots()).get(5).set(ItemStack.EMPTY);
				(menu.getSlots()).get(6).set(ItemStack.EMPTY);
				(menu.getSlots()).get(7).set(ItemStack.EMPTY);
				// Clearing has to come after all eight copy blocks, because those blocks read the
				// input slots. One broadcast then covers all eight changes.
				_player.containerMenu.broadcastChanges();
			}
			{
				// The objective is looked up by name and, when it is missing, created as a dummy
				// integer objective. This means the score below can always be written.
				Scoreboard _sc = entity.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料1");
				if (_so == null)
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// ScoreHolder.forNameOnly keys the score by the entity's scoreboard name, and the
				// score is reset to 0.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
			}
			{
				// Same create-if-missing lookup and reset to 0, for the second objective.
				Scoreboard _sc = entity.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null)
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
			}
			{
				// Each player variable is fetched, changed and flagged with markSyncDirty in its
				// own block.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu starts again from 0 after a successful craft.
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is also reset to 0.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is set to the fixed value 215.
				_vars.GuFang = 215;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. It lasts 2 ticks at amplifier 1, with
			// ambient and visible both false, so it shows no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open menu. It returns 0 when
	 * the entity is not a player or the menu is not a MenuAccessor. An empty slot also yields 0,
	 * which the empty-slot tests in execute rely on.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// The pattern match binds both the player and the menu, so the slot list is only read from
		// a MenuAccessor.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
			// The stack is read in place and not copied, because only its count is needed.
			ItemStack _setstack = (menu.getSlots()).get(sltid).getItem();
			// The null check adds a fallback: a null stack falls through to 0 instead of throwing.
			if (_setstack != null)
				return _setstack.getCount();
		}
		// Reached for non-players, other menu types and null stacks alike.
		return 0;
	}
}
