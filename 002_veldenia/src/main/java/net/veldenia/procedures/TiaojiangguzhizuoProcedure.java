/*
 * Moves items out of a fixed input pattern in a custom menu and resets progress state. It acts
 * only when the entity's LianGu flag is off and slot 8 holds the TIAOJIANGGUGUFANG item. The
 * pattern is exactly one MAO_JIANG_GU in each of slots 0, 1 and 2, with slots 3 to 7 empty. Every
 * slot read goes through the player's open container menu, so nothing happens unless that menu
 * implements VeldeniaModMenus.MenuAccessor. After the items move, two scoreboard scores and three
 * player variables are reset and a short LGKE effect is applied on the server.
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
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds one static entry point and a slot-count helper and keeps no state of its own. All effects
 * land on the open menu, the scoreboard and the entity's attached player data.
 */
public class TiaojiangguzhizuoProcedure {
	/**
	 * world is used only to look up the enchantment registry; the scoreboard comes from the
	 * entity's own level. If any gate below fails, the method returns with nothing changed.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// entity.getData on the next line would throw on null, so a null entity is rejected before
		// any other step.
		if (entity == null) return;
		// The whole procedure runs only while the entity's LianGu flag is false; this method reads
		// that flag but never changes it.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
			// Only the item type in slot 8 is compared, not its count or components. For a
			// non-player, or a player whose open menu is not a MenuAccessor, the ternary yields
			// ItemStack.EMPTY, whose item is air, so the check fails.
			if ((entity instanceof Player _menuPlayer && _menuPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m
					? _m.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.TIAOJIANGGUGUFANG.get()) {
				// Each of slots 0 to 2 must hold exactly one MAO_JIANG_GU, and each of slots 3 to
				// 7 must be air with count 0. For example, a stack of 2 in slot 1 fails its count
				// test, the && chain stops there, and the method does nothing.
				if (((entity instanceof Player _menuPlayer && _menuPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m
						? _m.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.MAO_JIANG_GU.get() && getAmountInGUISlot(entity, 0) == 1)
						&& ((entity instanceof Player _menuPlayer && _menuPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m
								? _m.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.MAO_JIANG_GU.get() && getAmountInGUISlot(entity, 1) == 1)
						&& ((entity instanceof Player _menuPlayer && _menuPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m
								? _m.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.MAO_JIANG_GU.get() && getAmountInGUISlot(entity, 2) == 1)
						&& ((entity instanceof Player _menuPlayer && _menuPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m
								? _m.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
						&& ((entity instanceof Player _menuPlayer && _menuPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m
								? _m.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
						&& ((entity instanceof Player _menuPlayer && _menuPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m
								? _m.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
						&& ((entity instanceof Player _menuPlayer && _menuPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m
								? _m.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
						&& ((entity instanceof Player _menuPlayer && _menuPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m
								? _m.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
					// Gu carrying ben_ming_gu or lian_gu_shi_bao_liu are copied from input slots 0-7 into slots 10-17
					if (((entity instanceof Player _menuPlayer && _menuPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m
							? _m.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _menuPlayer && _menuPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m
									? _m.getSlots().get(0).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(
													ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						// Re-checks the player and menu because the pattern variables bound in the
						// condition above are out of scope here; without a MenuAccessor menu the
						// copy is skipped.
						if (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							// The copy is taken before the input slots are cleared further down;
							// reading slot 0 after that clear would give an empty stack and the
							// item would be lost.
							ItemStack _setstack = (entity instanceof Player _menuPlayer && _menuPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m
									? _m.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
							// The count is read from the same slot, so it equals the copied
							// stack's own count; the pattern check fixed that count at 1 for slot
							// 0.
							_setstack.setCount(getAmountInGUISlot(entity, 0));
							// Whatever already sat in output slot 10 is handed back to the
							// player's inventory first, so overwriting the slot does not delete
							// it. When slot 10 is empty, an empty copy is passed.
							_pl.getInventory().placeItemBackInInventory(_mp.getSlots().get(10).getItem().copy());
							// The source stack in slot 0 stays where it is here; it is removed
							// together with the other inputs once all eight transfers are done.
							_mp.getSlots().get(10).set(_setstack);
							// Sends the changed slot contents to the client after each transfer,
							// not only at the end.
							_pl.containerMenu.broadcastChanges();
						}
					}
					// Same transfer as for slot 0, from input slot 1 into output slot 11; each
					// input i maps to output 10 + i.
					if (((entity instanceof Player _menuPlayer && _menuPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m
							? _m.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _menuPlayer && _menuPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m
									? _m.getSlots().get(1).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(
													ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = (entity instanceof Player _menuPlayer && _menuPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m
									? _m.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 1));
							_pl.getInventory().placeItemBackInInventory(_mp.getSlots().get(11).getItem().copy());
							_mp.getSlots().get(11).set(_setstack);
							_pl.containerMenu.broadcastChanges();
						}
					}
					// Input 2 goes to output 12, and the pattern check likewise fixed its count at
					// 1.
					if (((entity instanceof Player _menuPlayer && _menuPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m
							? _m.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _menuPlayer && _menuPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m
									? _m.getSlots().get(2).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(
													ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = (entity instanceof Player _menuPlayer && _menuPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m
									? _m.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 2));
							_pl.getInventory().placeItemBackInInventory(_mp.getSlots().get(12).getItem().copy());
							_mp.getSlots().get(12).set(_setstack);
							_pl.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _menuPlayer && _menuPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m
							? _m.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _menuPlayer && _menuPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m
									? _m.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(
													ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = (entity instanceof Player _menuPlayer && _menuPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m
									? _m.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_pl.getInventory().placeItemBackInInventory(_mp.getSlots().get(13).getItem().copy());
							_mp.getSlots().get(13).set(_setstack);
							_pl.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _menuPlayer && _menuPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m
							? _m.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _menuPlayer && _menuPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m
									? _m.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(
													ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = (entity instanceof Player _menuPlayer && _menuPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m
									? _m.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_pl.getInventory().placeItemBackInInventory(_mp.getSlots().get(14).getItem().copy());
							_mp.getSlots().get(14).set(_setstack);
							_pl.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _menuPlayer && _menuPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m
							? _m.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _menuPlayer && _menuPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m
									? _m.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(
													ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = (entity instanceof Player _menuPlayer && _menuPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m
									? _m.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_pl.getInventory().placeItemBackInInventory(_mp.getSlots().get(15).getItem().copy());
							_mp.getSlots().get(15).set(_setstack);
							_pl.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _menuPlayer && _menuPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m
							? _m.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _menuPlayer && _menuPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m
									? _m.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(
													ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = (entity instanceof Player _menuPlayer && _menuPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m
									? _m.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_pl.getInventory().placeItemBackInInventory(_mp.getSlots().get(16).getItem().copy());
							_mp.getSlots().get(16).set(_setstack);
							_pl.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _menuPlayer && _menuPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m
							? _m.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _menuPlayer && _menuPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m
									? _m.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(
													ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = (entity instanceof Player _menuPlayer && _menuPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m
									? _m.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_pl.getInventory().placeItemBackInInventory(_mp.getSlots().get(17).getItem().copy());
							_mp.getSlots().get(17).set(_setstack);
							_pl.containerMenu.broadcastChanges();
						}
					}
					// Clears all eight input slots after the transfers, so an enchanted input ends
					// up only in its output slot and every other input is consumed. Slot 8 is not
					// in this list, so the TIAOJIANGGUGUFANG item stays in the menu.
					if (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
						_mp.getSlots().get(0).set(ItemStack.EMPTY);
						_mp.getSlots().get(1).set(ItemStack.EMPTY);
						_mp.getSlots().get(2).set(ItemStack.EMPTY);
						_mp.getSlots().get(3).set(ItemStack.EMPTY);
						_mp.getSlots().get(4).set(ItemStack.EMPTY);
						_mp.getSlots().get(5).set(ItemStack.EMPTY);
						_mp.getSlots().get(6).set(ItemStack.EMPTY);
						_mp.getSlots().get(7).set(ItemStack.EMPTY);
						// One broadcast covers all eight clears.
						_pl.containerMenu.broadcastChanges();
					}
					{
						// Scores are keyed by the entity's scoreboard name on the scoreboard of
						// the entity's own level.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						// getObjective returns null when the objective does not exist yet. In that
						// case it is created as a dummy integer objective whose display text
						// equals its name, so the reset below still has an objective to write to
						// on a fresh scoreboard.
						Objective _so = _sc.getObjective("中途加材料1");
						if (_so == null)
							_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true,
									null);
						// Sets this entity's score to 0 and creates the score entry first if it is
						// missing.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						// Same create-if-missing step and reset to 0 as the block above, for the
						// second objective.
						Objective _so = _sc.getObjective("中途加材料2");
						if (_so == null)
							_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true,
									null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Each variable change re-reads the attached data and calls markSyncDirty,
						// so each of the three resets below is flagged for syncing on its own.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// LianGuJinDu and lg_ke both go back to 0.0 on every run that reaches this
						// point.
						_vars.LianGuJinDu = 0.0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0.0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// GuFang is not reset to zero like the two variables above; it is set to
						// the fixed value 230.0.
						_vars.GuFang = 230.0;
						_vars.markSyncDirty();
					}
					// The effect is added only on the logical server, so a client-side call still
					// clears the menu and resets the variables but applies no effect. The instance
					// lasts 2 ticks at amplifier 1, with ambient and particles both off.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
				}
			}
		}
	}

	/**
	 * Returns the stack size in slot sltid of the player's open MenuAccessor menu, or 0 for a
	 * non-player or any other menu. A result of 0 alone cannot tell an empty slot from a missing
	 * menu, which is why the pattern check pairs each count with an item test.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			// A null stack is not dereferenced; it falls through to the 0 result below.
			if (_stk != null) {
				return _stk.getCount();
			}
		}
		return 0;
	}
}
