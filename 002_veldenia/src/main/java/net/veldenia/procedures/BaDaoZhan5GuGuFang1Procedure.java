/*
 * Checks a player's open mod menu for one exact arrangement of items. When it matches and the
 * player's LianGu flag is false, it turns the inputs into outputs and resets related progress. The
 * single entry point, execute, reads menu slots 0 to 8 and uses getAmountInGUISlot for stack
 * counts. It copies each input in slots 0 to 7 that carries either of two mod enchantments into
 * the matching slot 10 to 17, then empties slots 0 to 7. Finally it zeroes two scoreboard
 * objectives for the player, rewrites three player variables and applies a brief LGKE effect on
 * the server.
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
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static members and keeps no state of its own.
 */
public class BaDaoZhan5GuGuFang1Procedure {
	/**
	 * Runs the whole recipe check and conversion in one pass. World is used only to look up the
	 * two enchantments in its registry; all item, score and variable changes go through entity.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity does nothing, since every later step dereferences it.
		if (entity == null)
			return;
		// The recipe is blocked while the LianGu player variable is true; only a false value lets
		// any of the following checks run.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false) {
			// Recipe pattern: slot 8 must hold BA_DAO_ZHAN_5_GU_GU_FANG in any count, slots 0 and
			// 2 exactly one BA_DAO_ZHAN_GU_4 each, slot 1 exactly one BA_DAO_ZHAN_GU, and slots 3
			// to 7 must be empty, tested as air with count 0. Items are compared by type identity
			// through getItem(), so stack data such as enchantments does not affect the match. If
			// the entity is not a player with a MenuAccessor menu, every read falls back to
			// ItemStack.EMPTY, whose air item fails the slot 8 test.
			if ((((entity instanceof Player _plrCldRem55 && _plrCldRem55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn055 ? _mn055.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == new ItemStack(VeldeniaModItems.BA_DAO_ZHAN_5_GU_GU_FANG.get()).getItem())
					&& (((entity instanceof Player _plrCldRem56 && _plrCldRem56.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn056 ? _mn056.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == new ItemStack(VeldeniaModItems.BA_DAO_ZHAN_GU_4.get()).getItem() && getAmountInGUISlot(entity, 0) == 1)
					&& ((entity instanceof Player _plrCldRem57 && _plrCldRem57.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn057 ? _mn057.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == new ItemStack(VeldeniaModItems.BA_DAO_ZHAN_GU.get()).getItem() && getAmountInGUISlot(entity, 1) == 1)
					&& ((entity instanceof Player _plrCldRem58 && _plrCldRem58.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn058 ? _mn058.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == new ItemStack(VeldeniaModItems.BA_DAO_ZHAN_GU_4.get()).getItem() && getAmountInGUISlot(entity, 2) == 1)
					&& ((entity instanceof Player _plrCldRem59 && _plrCldRem59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn059 ? _mn059.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
					&& ((entity instanceof Player _plrCldRem60 && _plrCldRem60.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn060 ? _mn060.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
					&& ((entity instanceof Player _plrCldRem61 && _plrCldRem61.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn061 ? _mn061.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
					&& ((entity instanceof Player _plrCldRem62 && _plrCldRem62.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn062 ? _mn062.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
					&& ((entity instanceof Player _plrCldRem63 && _plrCldRem63.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn063 ? _mn063.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
				// Slot 0 is kept only if its stack has a nonzero level of veldenia:ben_ming_gu or
				// veldenia:lian_gu_shi_bao_liu; a registry lookup throws if its key is missing.
				// Example: a BA_DAO_ZHAN_GU_4 in slot 0 with ben_ming_gu level 1 gives 1 == 1 and
				// is copied to slot 10. A plain one fails both tests and is later destroyed when
				// slot 0 is cleared.
				if ((((((entity instanceof Player _plrCldRem67 && _plrCldRem67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn067 ? _mn067.getSlots().get(0).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
						|| (((((entity instanceof Player _plrCldRem034 && _plrCldRem034.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn034 ? _mn034.getSlots().get(0).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1
										: 0) == 1) {
					{
						Entity _ent = entity;
						// The menu is checked again here because the copy writes through _menu; a
						// mismatch just skips the transfer.
						if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// A copy is taken so the output slot gets its own stack, independent
							// of the input stack that is emptied further down.
							ItemStack _setstack = (entity instanceof Player _plrCldRem070 && _plrCldRem070.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn070 ? _mn070.getSlots().get(0).getItem() : ItemStack.EMPTY)
									.copy();
							// The count comes from the slot's live count, which the recipe test
							// already fixed at 1 for slots 0 to 2.
							_setstack.setCount(getAmountInGUISlot(entity, 0));
							// Whatever already sits in output slot 10 is handed back to the
							// player's inventory first, so overwriting it on the next line does
							// not delete it.
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
							_menu.getSlots().get(10).set(_setstack);
							// Sends the changed slots to the client so the open screen shows the
							// new output.
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Same keep rule for slot 1, whose copy goes to slot 11. Each input slot n maps to
				// output slot n + 10, ending with slot 7 mapping to slot 17.
				if ((((((entity instanceof Player _plrCldRem69 && _plrCldRem69.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn069 ? _mn069.getSlots().get(1).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
						|| (((((entity instanceof Player _plrCldRem035 && _plrCldRem035.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn035 ? _mn035.getSlots().get(1).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1
										: 0) == 1) {
					{
						Entity _ent = entity;
						if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plrCldRem072 && _plrCldRem072.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn072 ? _mn072.getSlots().get(1).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 1));
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
							_menu.getSlots().get(11).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Slot 2 maps to slot 12 under the same enchantment test and return-then-overwrite
				// order.
				if ((((((entity instanceof Player _plrCldRem71 && _plrCldRem71.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn071 ? _mn071.getSlots().get(2).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
						|| (((((entity instanceof Player _plrCldRem036 && _plrCldRem036.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn036 ? _mn036.getSlots().get(2).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1
										: 0) == 1) {
					{
						Entity _ent = entity;
						if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plrCldRem074 && _plrCldRem074.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn074 ? _mn074.getSlots().get(2).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 2));
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
							_menu.getSlots().get(12).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Slots 3 to 7 go through the identical test and transfer, mapping to slots 13 to
				// 17 in turn.
				if ((((((entity instanceof Player _plrCldRem73 && _plrCldRem73.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn073 ? _mn073.getSlots().get(3).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
						|| (((((entity instanceof Player _plrCldRem037 && _plrCldRem037.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn037 ? _mn037.getSlots().get(3).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1
										: 0) == 1) {
					{
						Entity _ent = entity;
						if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plrCldRem076 && _plrCldRem076.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn076 ? _mn076.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
							_menu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				if ((((((entity instanceof Player _plrCldRem75 && _plrCldRem75.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn075 ? _mn075.getSlots().get(4).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
						|| (((((entity instanceof Player _plrCldRem038 && _plrCldRem038.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn038 ? _mn038.getSlots().get(4).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1
										: 0) == 1) {
					{
						Entity _ent = entity;
						if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plrCldRem078 && _plrCldRem078.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn078 ? _mn078.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
							_menu.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				if ((((((entity instanceof Player _plrCldRem077 && _plrCldRem077.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn077 ? _mn077.getSlots().get(5).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
						|| (((((entity instanceof Player _plrCldRem039 && _plrCldRem039.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn039 ? _mn039.getSlots().get(5).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1
										: 0) == 1) {
					{
						Entity _ent = entity;
						if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plrCldRem080 && _plrCldRem080.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn080 ? _mn080.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
							_menu.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				if ((((((entity instanceof Player _plrCldRem079 && _plrCldRem079.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn079 ? _mn079.getSlots().get(6).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
						|| (((((entity instanceof Player _plrCldRem040 && _plrCldRem040.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn040 ? _mn040.getSlots().get(6).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1
										: 0) == 1) {
					{
						Entity _ent = entity;
						if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plrCldRem082 && _plrCldRem082.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn082 ? _mn082.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
							_menu.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Last of the eight transfers, slot 7 to slot 17. All transfers must finish before
				// the clearing block below reads nothing but empty inputs.
				if ((((((entity instanceof Player _plrCldRem081 && _plrCldRem081.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn081 ? _mn081.getSlots().get(7).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
						|| (((((entity instanceof Player _plrCldRem041 && _plrCldRem041.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn041 ? _mn041.getSlots().get(7).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1
										: 0) == 1) {
					{
						Entity _ent = entity;
						if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plrCldRem084 && _plrCldRem084.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn084 ? _mn084.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
							_menu.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				{
					// Runs after all eight transfers, because clearing slots 0 to 7 first would
					// leave only empty stacks to copy. Every input is emptied whether or not it
					// was copied, so unenchanted inputs are consumed, while slot 8 is left as it
					// is.
					Entity _ent = entity;
					if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(0).set(ItemStack.EMPTY);
						_menu.getSlots().get(1).set(ItemStack.EMPTY);
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						// One broadcast covers all eight cleared slots.
						_player.containerMenu.broadcastChanges();
					}
				}
				{
					Entity _ent = entity;
					// The objective is found by this exact name and created on first use, so
					// changing the string starts a separate score and leaves the old one
					// untouched.
					final String _objName = "中途加材料1";
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective(_objName);
					if (_so == null) {
						// Creates a dummy objective titled with its own name, rendered as an
						// integer, with display auto-update on and no number format.
						_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					// The player's score, keyed by scoreboard name, is forced to 0 whether or not
					// it existed before.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					Entity _ent = entity;
					// The second objective is handled the same way as the first and also reset to
					// 0.
					final String _objName = "中途加材料2";
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective(_objName);
					if (_so == null) {
						_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// The three variables are changed on the live attachment object and then
					// flagged with markSyncDirty. LianGuJinDu and lg_ke drop to 0, and GuFang is
					// set to 456.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.LianGuJinDu = 0.0;
					_vars.lg_ke = 0.0;
					_vars.GuFang = 456.0;
					_vars.markSyncDirty();
				}
				// The effect is added only on the server side. The MobEffectInstance arguments
				// give a 2-tick duration, amplifier 1, and neither the ambient flag nor visible
				// particles.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the stack count in the given slot of the player's open MenuAccessor menu, or 0 when
	 * the entity is not such a player. An empty slot also counts as 0, which is how slots 3 to 7
	 * pass the recipe test. An index outside the menu's slot list throws from get.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
			ItemStack stack = _mn.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		// Reached for non-players, other menus, or a null stack.
		return 0;
	}

}
