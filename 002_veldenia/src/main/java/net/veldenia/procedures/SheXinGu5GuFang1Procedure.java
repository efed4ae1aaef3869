/*
 * Finishes a Gu recipe from the open recipe menu when the player variable LianGu is false. The
 * first condition requires the SHE_XIN_GU_5_GU_FANG item in slot 8, exactly one SHEXINGUSIZHUAN in
 * each of slots 0–2, and slots 3–7 empty. When it holds, each grid stack carrying either of two
 * enchantments is copied into its matching keep slot, and then the whole grid is emptied. After
 * that it zeroes two scoreboard objectives and two player variables, sets GuFang to 380, and
 * applies a short LGKE effect. Every step reads the player's current containerMenu again, so the
 * same menu must stay open for the whole call.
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
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Gu-recipe step run from a menu implementing VeldeniaModMenus.MenuAccessor. Slots 0–7 are the
 * ingredient grid, slot 8 holds the recipe item and slots 10–17 receive kept ingredients. Every
 * slot index used here must exist in that menu, or get() throws.
 */
public class SheXinGu5GuFang1Procedure {
	/**
	 * Runs the whole recipe step in one call and returns nothing. A failed precondition leaves the
	 * menu, scores and variables untouched, so it is safe to call again every time the trigger
	 * fires.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity exits at once, before the player-variable attachment is read.
		if (entity == null)
			return;
		// The whole procedure is skipped while the player's LianGu flag is true. Only a false flag
		// lets the recipe check run.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// Each slot read uses the same pattern: it falls back to ItemStack.EMPTY when the
			// entity is not a Player or the open menu is not a MenuAccessor. EMPTY reports air, so
			// with no menu open the slot-8 test fails and nothing below runs. The && chain
			// short-circuits, so later slots are not read once one test fails. Counts are checked
			// exactly. For example, two items in slot 0 make getAmountInGUISlot return 2, and the
			// recipe is refused. Slots 3–7 must be both air and count 0.
			if ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt2
					? _mt2.getSlots().get(8).getItem()
					: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHE_XIN_GU_5_GU_FANG.get()
					&& (entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt4
							? _mt4.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHEXINGUSIZHUAN.get()
					&& getAmountInGUISlot(entity, 0) == 1
					&& (entity instanceof Player _plrCldCheck6 && _plrCldCheck6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt7
							? _mt7.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHEXINGUSIZHUAN.get()
					&& getAmountInGUISlot(entity, 1) == 1 && (entity instanceof Player _plrCldCheck9 && _plrCldCheck9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt10
							? _mt10.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHEXINGUSIZHUAN.get()
					&& getAmountInGUISlot(entity, 2) == 1 && (entity instanceof Player _plrCldCheck12 && _plrCldCheck12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt13
							? _mt13.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 3) == 0 && (entity instanceof Player _plrCldCheck15 && _plrCldCheck15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt16
							? _mt16.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 4) == 0
					&& (entity instanceof Player _plrCldCheck18 && _plrCldCheck18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt19
							? _mt19.getSlots().get(5).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 5) == 0
					&& (entity instanceof Player _plrCldCheck21 && _plrCldCheck21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt22
							? _mt22.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 6) == 0
					&& (entity instanceof Player _plrCldCheck24 && _plrCldCheck24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt25
							? _mt25.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 7) == 0) {
				// The `!= 0 ? 1 : 0) == 1` form is just a test for a nonzero enchantment level. A
				// slot 0 stack with either veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu at
				// any level is kept. Both lookups use getOrThrow, so an enchantment missing from
				// the registry throws instead of counting as level 0.
				if (((entity instanceof Player _plrCldCheck27 && _plrCldCheck27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt28
						? _mt28.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plrCldCheck29 && _plrCldCheck29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt30
								? _mt30.getSlots().get(0).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					// The menu is checked again so that _menu and _plr3 are bound for the move
					// into keep slot 10.
					if (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// A copy is taken so that slot 10 holds its own stack. Without it,
						// clearing slot 0 further down could affect the kept item.
						ItemStack _setstack = (entity instanceof Player _plrCldCheck32 && _plrCldCheck32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt33 ? _mt33.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
						// The count is reapplied from the live slot. Slots 0–2 passed the
						// exact-count test, so a kept stack there has a count of 1.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever already sat in slot 10 goes back to the player's inventory
						// first, so the set on the next line does not wipe it out.
						_plr3.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
						_menu.getSlots().get(10).set(_setstack);
						// broadcastChanges pushes the changed slots to the client right after each
						// move.
						_plr3.containerMenu.broadcastChanges();
					}
				}
				// The same keep rule applies to grid slot 1, with its stack going to slot 11.
				if (((entity instanceof Player _plrCldCheck34 && _plrCldCheck34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt35
						? _mt35.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plrCldCheck36 && _plrCldCheck36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt37
								? _mt37.getSlots().get(1).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					// This is the same move as for slot 0, using slot 1 as the source and slot 11
					// as the target.
					if (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plrCldCheck39 && _plrCldCheck39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt40 ? _mt40.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						// The previous content of slot 11 is returned to the inventory before it
						// is replaced.
						_plr4.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
						_menu.getSlots().get(11).set(_setstack);
						_plr4.containerMenu.broadcastChanges();
					}
				}
				// The same keep rule applies to grid slot 2, paired with slot 12.
				if (((entity instanceof Player _plrCldCheck41 && _plrCldCheck41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt42
						? _mt42.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plrCldCheck43 && _plrCldCheck43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt44
								? _mt44.getSlots().get(2).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					// The enchanted slot-2 stack is copied into slot 12, and the old slot-12
					// content goes back to the player.
					if (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plrCldCheck46 && _plrCldCheck46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt47 ? _mt47.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						_plr5.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
						_menu.getSlots().get(12).set(_setstack);
						_plr5.containerMenu.broadcastChanges();
					}
				}
				// The same keep rule applies to grid slot 3, paired with slot 13.
				if (((entity instanceof Player _plrCldCheck48 && _plrCldCheck48.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt49
						? _mt49.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plrCldCheck50 && _plrCldCheck50.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt51
								? _mt51.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					// The move follows the same pattern, with slot 3 as the source and slot 13 as
					// the target.
					if (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plrCldCheck53 && _plrCldCheck53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt54 ? _mt54.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_plr6.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
						_menu.getSlots().get(13).set(_setstack);
						_plr6.containerMenu.broadcastChanges();
					}
				}
				// The same keep rule applies to grid slot 4, paired with slot 14.
				if (((entity instanceof Player _plrCldCheck55 && _plrCldCheck55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt56
						? _mt56.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plrCldCheck57 && _plrCldCheck57.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt58
								? _mt58.getSlots().get(4).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					// The move follows the same pattern, with slot 4 as the source and slot 14 as
					// the target.
					if (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plrCldCheck60 && _plrCldCheck60.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt61 ? _mt61.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_plr7.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
						_menu.getSlots().get(14).set(_setstack);
						_plr7.containerMenu.broadcastChanges();
					}
				}
				// The same keep rule applies to grid slot 5, paired with slot 15.
				if (((entity instanceof Player _plrCldCheck62 && _plrCldCheck62.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt63
						? _mt63.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plrCldCheck64 && _plrCldCheck64.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt65
								? _mt65.getSlots().get(5).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					// The move follows the same pattern, with slot 5 as the source and slot 15 as
					// the target.
					if (entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plrCldCheck67 && _plrCldCheck67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt68 ? _mt68.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_plr8.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
						_menu.getSlots().get(15).set(_setstack);
						_plr8.containerMenu.broadcastChanges();
					}
				}
				// The same keep rule applies to grid slot 6, paired with slot 16.
				if (((entity instanceof Player _plrCldCheck69 && _plrCldCheck69.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt70
						? _mt70.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plrCldCheck71 && _plrCldCheck71.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt72
								? _mt72.getSlots().get(6).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					// The move follows the same pattern, with slot 6 as the source and slot 16 as
					// the target.
					if (entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plrCldCheck74 && _plrCldCheck74.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt75 ? _mt75.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_plr9.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
						_menu.getSlots().get(16).set(_setstack);
						_plr9.containerMenu.broadcastChanges();
					}
				}
				// The same keep rule applies to grid slot 7, paired with slot 17.
				if (((entity instanceof Player _plrCldCheck76 && _plrCldCheck76.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt77
						? _mt77.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plrCldCheck78 && _plrCldCheck78.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt79
								? _mt79.getSlots().get(7).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					// This is the last keep move, from slot 7 into slot 17. Each grid slot N
					// always pairs with keep slot N+10.
					if (entity instanceof Player _plr10 && _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plrCldCheck81 && _plrCldCheck81.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt82 ? _mt82.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_plr10.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
						_menu.getSlots().get(17).set(_setstack);
						_plr10.containerMenu.broadcastChanges();
					}
				}
				// The grid is emptied only after all eight keep checks. Clearing first would make
				// every copy above empty and lose the kept stacks. Slot 8 and slots 10–17 are left
				// as they are, so the recipe item and the kept ingredients stay.
				if (entity instanceof Player _plr11 && _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(0).set(ItemStack.EMPTY);
					_menu.getSlots().get(1).set(ItemStack.EMPTY);
					_menu.getSlots().get(2).set(ItemStack.EMPTY);
					_menu.getSlots().get(3).set(ItemStack.EMPTY);
					_menu.getSlots().get(4).set(ItemStack.EMPTY);
					_menu.getSlots().get(5).set(ItemStack.EMPTY);
					_menu.getSlots().get(6).set(ItemStack.EMPTY);
					_menu.getSlots().get(7).set(ItemStack.EMPTY);
					// A single broadcast after the eight sets sends the emptied grid to the client
					// in one sync.
					_plr11.containerMenu.broadcastChanges();
				}
				{
					// The first of two scoreboard objectives is reset to 0 for this entity.
					final int _value = 0;
					final String _scorename = "中途加材料1";
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					// The objective is looked up by its literal name. If it is absent, it is
					// created on the spot as a dummy integer objective that displays the same
					// name, so the reset cannot fail for lack of an objective.
					Objective _so = _sc.getObjective(_scorename);
					if (_so == null) {
						_so = _sc.addObjective(_scorename, ObjectiveCriteria.DUMMY, Component.literal(_scorename), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					// The score is keyed by the entity's scoreboard name through forNameOnly.
					// getOrCreate adds a score entry when none exists yet.
					ScoreAccess _sa = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
					_sa.set(_value);
				}
				{
					// The second objective gets the same create-if-missing handling and is also
					// reset to 0.
					final int _value = 0;
					final String _scorename = "中途加材料2";
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective(_scorename);
					if (_so == null) {
						_so = _sc.addObjective(_scorename, ObjectiveCriteria.DUMMY, Component.literal(_scorename), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					ScoreAccess _sa = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
					_sa.set(_value);
				}
				{
					// Each variable block fetches the PLAYER_VARIABLES attachment again and
					// mutates it in place. markSyncDirty then flags the change so it is synced to
					// the client.
					Entity _ent = entity;
					VeldeniaModVariables.PlayerVariables _vars = _ent.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// LianGuJinDu returns to 0.
					_vars.LianGuJinDu = (double) 0;
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					VeldeniaModVariables.PlayerVariables _vars = _ent.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// lg_ke is also cleared to 0.
					_vars.lg_ke = (double) 0;
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					VeldeniaModVariables.PlayerVariables _vars = _ent.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Unlike the two resets above, GuFang is set to the fixed value 380.0 rather
					// than cleared.
					_vars.GuFang = 380.0;
					_vars.markSyncDirty();
				}
				// The effect is only added on the server side, so a client-side call does not
				// apply it. It lasts 2 ticks at amplifier 1, which is level 2, and both the
				// ambient and visible flags are false.
				if (entity instanceof LivingEntity _livingEntity)
					if (!_livingEntity.level().isClientSide())
						_livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the item count in slot sltid of the open MenuAccessor menu. It returns 0 when the
	 * entity is not a Player, when another kind of menu is open, or when the slot's stack is null.
	 * An empty slot also yields 0 through the stack's own count. An index outside the menu's slot
	 * list throws rather than returning 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
