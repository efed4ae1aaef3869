/*
 * Checks the player's open mod menu for one exact recipe layout and, when it matches, uses up the
 * inputs and resets the player's refining state. Every slot read goes through a Player whose
 * containerMenu is a VeldeniaModMenus.MenuAccessor. For any other entity the reads fall back to
 * ItemStack.EMPTY, whose item is air, so the formula check fails and the method returns with no
 * effect. On a match the steps run in a fixed order: inputs carrying either of two mod
 * enchantments are copied to output slots, inputs 0-7 are cleared, two scoreboard scores and three
 * player variables are reset, and a short LGKE effect is applied on the server. The helper
 * getAmountInGUISlot supplies the stack counts for both the checks and the copies.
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
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Starts a recipe from a menu that implements VeldeniaModMenus.MenuAccessor. Slot 8 holds the
 * formula, slots 0-7 are inputs, and slots 10-17 receive kept inputs. If any check fails, nothing
 * changes.
 */
public class WuzhuancunliangucanFang1Procedure {
	/**
	 * world is used only for its registry access, to look up the two enchantments by id. entity
	 * must be the player who has the menu open. The guard also requires the player's LianGu flag
	 * to be false; this method reads that flag but never sets it.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returning early on null matters because the guard's first step calls getData on the
		// entity and would fail on a null reference.
		if (entity == null)
			return;
		// Recipe slot 8 must hold the formula, slots 0-2 one of each ingredient, slots 3-7 empty
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)
				&& (entity instanceof Player _plr30 && _plr30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu30
						? _menu30.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.WUZHUANCUNLIANGU_GU_FANG.get()
				&& ((entity instanceof Player _plr103 && _plr103.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu103
						? _menu103.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.QINGSHANZAIGU.get()
						&& getAmountInGUISlot(entity, 0) == 1)
				&& ((entity instanceof Player _plr176 && _plr176.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu176
						? _menu176.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.FULIAN_GU_2.get()
						&& getAmountInGUISlot(entity, 1) == 1)
				&& ((entity instanceof Player _plr249 && _plr249.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu249
						? _menu249.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHENGLIAN_GU_2.get()
						&& getAmountInGUISlot(entity, 2) == 1)
				&& ((entity instanceof Player _plr322 && _plr322.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu322
						? _menu322.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 3) == 0)
				&& ((entity instanceof Player _plr395 && _plr395.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu395
						? _menu395.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 4) == 0)
				&& ((entity instanceof Player _plr468 && _plr468.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu468
						? _menu468.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player _plr541 && _plr541.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu541
						? _menu541.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player _plr614 && _plr614.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu614
						? _menu614.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0)) {
			// Enchanted ingredients are kept: copy them into the matching output slot (input slot + 10)
			if ((((((entity instanceof Player _plr687 && _plr687.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu687
					? _menu687.getSlots().get(0).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
					|| ((((entity instanceof Player _plr703 && _plr703.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu703
							? _menu703.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
					&& entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuHasItem) {
				// The copy is taken from the input slot before slots 0-7 are cleared further down,
				// so the kept stack survives that clear. An empty stack reports level 0 for any
				// enchantment, so only a stack that carries ben_ming_gu or lian_gu_shi_bao_liu
				// reaches this point.
				ItemStack _setstack = (entity instanceof Player _plr719 && _plr719.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu719
						? _menu719.getSlots().get(0).getItem()
						: ItemStack.EMPTY).copy();
				// The count comes from the live slot rather than a constant. For slots 0-2 the
				// guard has already required exactly 1, so the copy holds 1 item.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				// Whatever already sits in output slot 10 goes back to the player's inventory
				// first, because the set on the next line would overwrite it and lose it.
				// placeItemBackInInventory drops anything that does not fit.
				_playerHasItem.getInventory().placeItemBackInInventory(_menuHasItem.getSlots().get(10).getItem().copy());
				// The output slot gets the copy, not the input stack itself. The input slot can
				// therefore be emptied later without touching the kept item.
				_menuHasItem.getSlots().get(10).set(_setstack);
				// Sends the changed slots to the client so the open screen shows the moved stacks.
				_playerHasItem.containerMenu.broadcastChanges();
			}
			// Slot 1 follows the same pattern as slot 0, with output slot 11. Each lookup goes
			// through getOrThrow, so an enchantment id missing from the registry throws instead of
			// counting as level 0.
			if ((((((entity instanceof Player _plr752 && _plr752.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu752
					? _menu752.getSlots().get(1).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
					|| ((((entity instanceof Player _plr768 && _plr768.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu768
							? _menu768.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
					&& entity instanceof Player _playerHasItem1 && _playerHasItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuHasItem1) {
				ItemStack _setstack = (entity instanceof Player _plr784 && _plr784.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu784
						? _menu784.getSlots().get(1).getItem()
						: ItemStack.EMPTY).copy();
				// Sets the copy's count from slot 1, which the guard has already fixed at 1 for
				// the FULIAN_GU_2 ingredient.
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				// As with slot 10, the old content of slot 11 is returned to the player before the
				// new copy replaces it.
				_playerHasItem1.getInventory().placeItemBackInInventory(_menuHasItem1.getSlots().get(11).getItem().copy());
				_menuHasItem1.getSlots().get(11).set(_setstack);
				_playerHasItem1.containerMenu.broadcastChanges();
			}
			// Slot 2 maps to output slot 12. The offset of 10 holds for every pair through input
			// slot 7 and output slot 17, so the output slots must sit at indices 10-17 of the
			// menu.
			if ((((((entity instanceof Player _plr817 && _plr817.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu817
					? _menu817.getSlots().get(2).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
					|| ((((entity instanceof Player _plr833 && _plr833.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu833
							? _menu833.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
					&& entity instanceof Player _playerHasItem2 && _playerHasItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuHasItem2) {
				ItemStack _setstack = (entity instanceof Player _plr849 && _plr849.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu849
						? _menu849.getSlots().get(2).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				// Returns the previous content of output slot 12 to the inventory before
				// overwriting it, keeping the same return-then-set order as the other pairs.
				_playerHasItem2.getInventory().placeItemBackInInventory(_menuHasItem2.getSlots().get(12).getItem().copy());
				_menuHasItem2.getSlots().get(12).set(_setstack);
				_playerHasItem2.containerMenu.broadcastChanges();
			}
			// Slot 3 maps to output slot 13 under the same two-enchantment test.
			if ((((((entity instanceof Player _plr882 && _plr882.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu882
					? _menu882.getSlots().get(3).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
					|| ((((entity instanceof Player _plr898 && _plr898.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu898
							? _menu898.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
					&& entity instanceof Player _playerHasItem3 && _playerHasItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuHasItem3) {
				ItemStack _setstack = (entity instanceof Player _plr914 && _plr914.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu914
						? _menu914.getSlots().get(3).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				_playerHasItem3.getInventory().placeItemBackInInventory(_menuHasItem3.getSlots().get(13).getItem().copy());
				// Like every output set, this replaces the slot's content only after the old stack
				// has been handed back.
				_menuHasItem3.getSlots().get(13).set(_setstack);
				_playerHasItem3.containerMenu.broadcastChanges();
			}
			// Slot 4 maps to output slot 14 under the same rule.
			if ((((((entity instanceof Player _plr947 && _plr947.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu947
					? _menu947.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
					|| ((((entity instanceof Player _plr963 && _plr963.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu963
							? _menu963.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
					&& entity instanceof Player _playerHasItem4 && _playerHasItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuHasItem4) {
				ItemStack _setstack = (entity instanceof Player _plr979 && _plr979.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu979
						? _menu979.getSlots().get(4).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				_playerHasItem4.getInventory().placeItemBackInInventory(_menuHasItem4.getSlots().get(14).getItem().copy());
				_menuHasItem4.getSlots().get(14).set(_setstack);
				_playerHasItem4.containerMenu.broadcastChanges();
			}
			// Slot 5 maps to output slot 15 under the same rule.
			if ((((((entity instanceof Player _plr1012 && _plr1012.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1012
					? _menu1012.getSlots().get(5).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
					|| ((((entity instanceof Player _plr1028 && _plr1028.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1028
							? _menu1028.getSlots().get(5).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
					&& entity instanceof Player _playerHasItem5 && _playerHasItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuHasItem5) {
				ItemStack _setstack = (entity instanceof Player _plr1044 && _plr1044.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1044
						? _menu1044.getSlots().get(5).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				_playerHasItem5.getInventory().placeItemBackInInventory(_menuHasItem5.getSlots().get(15).getItem().copy());
				_menuHasItem5.getSlots().get(15).set(_setstack);
				_playerHasItem5.containerMenu.broadcastChanges();
			}
			// Slot 6 maps to output slot 16 under the same rule.
			if ((((((entity instanceof Player _plr1077 && _plr1077.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1077
					? _menu1077.getSlots().get(6).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
					|| ((((entity instanceof Player _plr1093 && _plr1093.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1093
							? _menu1093.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
					&& entity instanceof Player _playerHasItem6 && _playerHasItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuHasItem6) {
				ItemStack _setstack = (entity instanceof Player _plr1109 && _plr1109.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1109
						? _menu1109.getSlots().get(6).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				_playerHasItem6.getInventory().placeItemBackInInventory(_menuHasItem6.getSlots().get(16).getItem().copy());
				_menuHasItem6.getSlots().get(16).set(_setstack);
				_playerHasItem6.containerMenu.broadcastChanges();
			}
			// Slot 7 maps to output slot 17, the last pair. After this, all eight input slots have
			// been examined.
			if ((((((entity instanceof Player _plr1142 && _plr1142.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1142
					? _menu1142.getSlots().get(7).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
					|| ((((entity instanceof Player _plr1158 && _plr1158.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1158
							? _menu1158.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
					&& entity instanceof Player _playerHasItem7 && _playerHasItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuHasItem7) {
				ItemStack _setstack = (entity instanceof Player _plr1174 && _plr1174.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1174
						? _menu1174.getSlots().get(7).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				_playerHasItem7.getInventory().placeItemBackInInventory(_menuHasItem7.getSlots().get(17).getItem().copy());
				_menuHasItem7.getSlots().get(17).set(_setstack);
				_playerHasItem7.containerMenu.broadcastChanges();
			}
			// Clearing runs only after all eight keep steps, since each of those reads its input
			// slot. Slot 8, which holds the formula, and the output slots 10-17 are left as they
			// are.
			if (entity instanceof Player _player13 && _player13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu13) {
				_menu13.getSlots().get(0).set(ItemStack.EMPTY);
				_menu13.getSlots().get(1).set(ItemStack.EMPTY);
				_menu13.getSlots().get(2).set(ItemStack.EMPTY);
				_menu13.getSlots().get(3).set(ItemStack.EMPTY);
				_menu13.getSlots().get(4).set(ItemStack.EMPTY);
				_menu13.getSlots().get(5).set(ItemStack.EMPTY);
				_menu13.getSlots().get(6).set(ItemStack.EMPTY);
				_menu13.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast after the eight sets sends every cleared slot to the client
				// together.
				_player13.containerMenu.broadcastChanges();
			}
			{
				Entity _ent = entity;
				// Fetches the first objective by name and, if it is missing, creates a dummy
				// integer objective with the same display text. The getOrCreatePlayerScore call
				// below therefore receives an objective in both cases.
				Objective _obj = _ent.level().getScoreboard().getObjective("中途加材料1");
				if (_obj == null) {
					_obj = _ent.level().getScoreboard().addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The score is keyed by the entity's scoreboard name through a name-only holder
				// and reset to 0. If the score does not exist yet, getOrCreatePlayerScore creates
				// it.
				_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
			}
			{
				Entity _ent = entity;
				// The second objective is handled the same way: it is created when absent and this
				// entity's score is reset to 0.
				Objective _obj = _ent.level().getScoreboard().getObjective("中途加材料2");
				if (_obj == null) {
					_obj = _ent.level().getScoreboard().addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// Setting the score to 0 after creating it means a fresh objective and an existing
				// one end in the same state.
				_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
			}
			{
				// Each player-variable write is followed by markSyncDirty, which flags the
				// attachment for syncing. LianGuJinDu starts again from 0 here.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is also reset to 0 as part of starting the recipe.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is overwritten with 603 whatever it held before.
				_vars.GuFang = 603;
				_vars.markSyncDirty();
			}
			// The effect is added only when the level is not client-side. MobEffectInstance takes
			// duration 2 ticks, amplifier 1 (shown as level II), and ambient and visible both
			// false, so no particles are shown.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, (false), (false)));
		}
	}

	/**
	 * Returns the item count in menu slot sltid, or 0 when the entity is not a Player with a
	 * MenuAccessor menu open. An empty stack also counts 0, which is how the guard tests slots 3-7
	 * for emptiness. Because get(sltid) indexes a list, an index past the menu's slot count
	 * throws.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stack = _menu.getSlots().get(sltid).getItem();
			// Only a null stack is skipped here. ItemStack.EMPTY passes this check and reports a
			// count of 0.
			if (_stack != null)
				return _stack.getCount();
		}
		// Reached for a non-player, a menu that is not a MenuAccessor, or a null stack. All three
		// read as an empty slot.
		return 0;
	}
}
