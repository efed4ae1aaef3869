/*
 * Checks a custom crafting menu and, when the inputs match, moves enchanted inputs to output slots
 * and resets several player values. It acts only when the player's LianGu flag is false, slot 8
 * holds ZHI_ZHUANG_GU_GU_FANG, and slots 0-2 hold the three required items one apiece. Each of
 * slots 0-7 carrying either of two named enchantments is copied into the slot ten places higher,
 * and whatever was already there is given back to the player. Slots 0-7 are then emptied, the
 * "中途加材料" score is zeroed, LianGuJinDu and lg_ke are set to 0, GuFang is set to 112, and a brief
 * LGKE effect is applied on the server. Every slot read and write goes through the player's open
 * menu, which must be a VeldeniaModMenus.MenuAccessor; getAmountInGUISlot reads stack counts the
 * same way.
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
 * Holds only static methods and no fields, so each call works entirely from the world and entity
 * passed in and keeps nothing between calls.
 */
public class ZhiZhuangGuZhiZuoProcedure {
	/**
	 * The world is used only to reach the enchantment registry; the entity must be a player whose
	 * open container is the mod menu. For any other entity every slot read falls back to
	 * ItemStack.EMPTY, whose item is air, so the slot 8 check fails and nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returning here keeps the getData call in the gate below from running on a null entity.
		if (entity == null)
			return;
		// Recipe in slot 8, exactly one of each ingredient in slots 0-2, slots 3-7 empty
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu && ((entity instanceof Player _plrCldCheck8 && _plrCldCheck8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlotCheck8
				? _mCldSlotCheck8.getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.ZHI_ZHUANG_GU_GU_FANG.get()
				&& (((entity instanceof Player _plrCldCheck0 && _plrCldCheck0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlotCheck0
								? _mCldSlotCheck0.getSlots().get(0).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHI_JIN_LI_GU.get()
								&& getAmountInGUISlot(entity, 0) == 1)
								&& (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlotCheck1
												? _mCldSlotCheck1.getSlots().get(1).getItem()
												: ItemStack.EMPTY).getItem() == VeldeniaModItems.ZI_LI_GENG_SHENG_GU.get()
												&& getAmountInGUISlot(entity, 1) == 1)
												&& (((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlotCheck2
																? _mCldSlotCheck2.getSlots().get(2).getItem()
																: ItemStack.EMPTY).getItem() == VeldeniaModItems.E_LI_GU.get()
																&& getAmountInGUISlot(entity, 2) == 1)
																&& (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlotCheck3
																				? _mCldSlotCheck3.getSlots().get(3).getItem()
																				: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
																				&& getAmountInGUISlot(entity, 3) == 0)
																				&& (((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlotCheck4
																								? _mCldSlotCheck4.getSlots().get(4).getItem()
																								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
																								&& getAmountInGUISlot(entity, 4) == 0)
																								&& (((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlotCheck5
																												? _mCldSlotCheck5.getSlots().get(5).getItem()
																												: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
																												&& getAmountInGUISlot(entity, 5) == 0)
																												&& ((entity instanceof Player _plrCldCheck6 && _plrCldCheck6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlotCheck6
																																? _mCldSlotCheck6.getSlots().get(6).getItem()
																																: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
																																&& getAmountInGUISlot(entity, 6) == 0)
																																&& ((entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlotCheck7
																																				? _mCldSlotCheck7.getSlots().get(7).getItem()
																																				: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
																																				&& getAmountInGUISlot(entity, 7) == 0)))))))))
																																{
			// Materials carrying either enchantment are copied into slots 10-17
			if ((((entity instanceof Player _plrCldCheck0 && _plrCldCheck0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlotCheck0
							? _mCldSlotCheck0.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
									|| ((entity instanceof Player _plrCldCheck0 && _plrCldCheck0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlotCheck0
													? _mCldSlotCheck0.getSlots().get(0).getItem()
													: ItemStack.EMPTY).getEnchantmentLevel(
															world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
															? 1
															: 0) == 1) && entity instanceof Player
											_plrSlotGui0 && _plrSlotGui0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0) {
				// The stack is copied so that slot 10 holds its own stack rather than the one
				// still in slot 0. This copy must run before slots 0-7 are cleared below, or the
				// later copies would read empty stacks.
				ItemStack _setstack0 = (entity instanceof Player _plrCldCheckSet0 && _plrCldCheckSet0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGetStack0
						? _mCldGetStack0.getSlots().get(0).getItem()
						: ItemStack.EMPTY).copy();
				// The count comes from the live slot, and the gate has already required a count of
				// 1 in slots 0-2. For example, one enchanted SHI_JIN_LI_GU in slot 0 becomes a
				// one-item stack headed for slot 10.
				_setstack0.setCount(getAmountInGUISlot(entity, 0));
				// A copy of slot 10's current stack goes into the player's inventory before the
				// slot is overwritten, so an item left there earlier is returned to the player
				// instead of being erased.
				_plrSlotGui0.getInventory().placeItemBackInInventory(_menu0.getSlots().get(10).getItem().copy());
				// Slot.set replaces the stack outright; it does not merge with what was there,
				// which is why the old contents were handed back first.
				_menu0.getSlots().get(10).set(_setstack0);
				// Sends the changed slot contents to the client so the screen shows slot 10 right
				// away.
				_plrSlotGui0.containerMenu.broadcastChanges();
			}
			// Same test for slot 1, with slot 11 as the target. Either enchantment at any nonzero
			// level qualifies: level 2 of ben_ming_gu and none of lian_gu_shi_bao_liu gives 1 ==
			// 1, so the branch runs. Both registry lookups use the OrThrow variants, so an
			// unregistered enchantment key throws instead of returning a level.
			if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlotCheck1
							? _mCldSlotCheck1.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
									|| ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlotCheck1
													? _mCldSlotCheck1.getSlots().get(1).getItem()
													: ItemStack.EMPTY).getEnchantmentLevel(
															world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
															? 1
															: 0) == 1) && entity instanceof Player
											_plrSlotGui1 && _plrSlotGui1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) {
				// The copy keeps slot 11 independent of the stack in slot 1, which is emptied
				// further down.
				ItemStack _setstack1 = (entity instanceof Player _plrCldCheckSet1 && _plrCldCheckSet1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGetStack1
						? _mCldGetStack1.getSlots().get(1).getItem()
						: ItemStack.EMPTY).copy();
				// Gives the copy the same count as slot 1, which the gate has fixed at 1.
				_setstack1.setCount(getAmountInGUISlot(entity, 1));
				// Slot 11's previous contents go back to the player before the overwrite.
				_plrSlotGui1.getInventory().placeItemBackInInventory(_menu1.getSlots().get(11).getItem().copy());
				// Writes the prepared copy into slot 11.
				_menu1.getSlots().get(11).set(_setstack1);
				// Pushes the slot 11 update to the client.
				_plrSlotGui1.containerMenu.broadcastChanges();
			}
			// Slot 2 follows the same steps and writes to slot 12.
			if ((((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlotCheck2
							? _mCldSlotCheck2.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
									|| ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlotCheck2
													? _mCldSlotCheck2.getSlots().get(2).getItem()
													: ItemStack.EMPTY).getEnchantmentLevel(
															world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
															? 1
															: 0) == 1) && entity instanceof Player
											_plrSlotGui2 && _plrSlotGui2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
				// Copied for the same reason as slots 0 and 1, so slot 12 does not share the stack
				// from slot 2.
				ItemStack _setstack2 = (entity instanceof Player _plrCldCheckSet2 && _plrCldCheckSet2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGetStack2
						? _mCldGetStack2.getSlots().get(2).getItem()
						: ItemStack.EMPTY).copy();
				// The gate also fixes slot 2's count at 1.
				_setstack2.setCount(getAmountInGUISlot(entity, 2));
				// Returns slot 12's old stack to the player first.
				_plrSlotGui2.getInventory().placeItemBackInInventory(_menu2.getSlots().get(12).getItem().copy());
				_menu2.getSlots().get(12).set(_setstack2);
				_plrSlotGui2.containerMenu.broadcastChanges();
			}
			// Same steps for slot 3, writing to slot 13.
			if ((((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlotCheck3
							? _mCldSlotCheck3.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
									|| ((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlotCheck3
													? _mCldSlotCheck3.getSlots().get(3).getItem()
													: ItemStack.EMPTY).getEnchantmentLevel(
															world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
															? 1
															: 0) == 1) && entity instanceof Player
											_plrSlotGui3 && _plrSlotGui3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3) {
				// Copied before the clearing step, like the earlier slots.
				ItemStack _setstack3 = (entity instanceof Player _plrCldCheckSet3 && _plrCldCheckSet3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGetStack3
						? _mCldGetStack3.getSlots().get(3).getItem()
						: ItemStack.EMPTY).copy();
				// Takes the count that slot 3 holds at this moment.
				_setstack3.setCount(getAmountInGUISlot(entity, 3));
				// Slot 13's old contents go back to the player.
				_plrSlotGui3.getInventory().placeItemBackInInventory(_menu3.getSlots().get(13).getItem().copy());
				_menu3.getSlots().get(13).set(_setstack3);
				_plrSlotGui3.containerMenu.broadcastChanges();
			}
			// Same steps for slot 4, writing to slot 14.
			if ((((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlotCheck4
							? _mCldSlotCheck4.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
									|| ((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlotCheck4
													? _mCldSlotCheck4.getSlots().get(4).getItem()
													: ItemStack.EMPTY).getEnchantmentLevel(
															world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
															? 1
															: 0) == 1) && entity instanceof Player
											_plrSlotGui4 && _plrSlotGui4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4) {
				ItemStack _setstack4 = (entity instanceof Player _plrCldCheckSet4 && _plrCldCheckSet4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGetStack4
						? _mCldGetStack4.getSlots().get(4).getItem()
						: ItemStack.EMPTY).copy();
				// Count taken from slot 4 as it stands now.
				_setstack4.setCount(getAmountInGUISlot(entity, 4));
				// Slot 14's old contents go back to the player before the overwrite.
				_plrSlotGui4.getInventory().placeItemBackInInventory(_menu4.getSlots().get(14).getItem().copy());
				_menu4.getSlots().get(14).set(_setstack4);
				_plrSlotGui4.containerMenu.broadcastChanges();
			}
			// Same steps for slot 5, writing to slot 15.
			if ((((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlotCheck5
							? _mCldSlotCheck5.getSlots().get(5).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
									|| ((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlotCheck5
													? _mCldSlotCheck5.getSlots().get(5).getItem()
													: ItemStack.EMPTY).getEnchantmentLevel(
															world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
															? 1
															: 0) == 1) && entity instanceof Player
											_plrSlotGui5 && _plrSlotGui5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5) {
				ItemStack _setstack5 = (entity instanceof Player _plrCldCheckSet5 && _plrCldCheckSet5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGetStack5
						? _mCldGetStack5.getSlots().get(5).getItem()
						: ItemStack.EMPTY).copy();
				_setstack5.setCount(getAmountInGUISlot(entity, 5));
				// Slot 15's old contents go back to the player before the overwrite.
				_plrSlotGui5.getInventory().placeItemBackInInventory(_menu5.getSlots().get(15).getItem().copy());
				_menu5.getSlots().get(15).set(_setstack5);
				_plrSlotGui5.containerMenu.broadcastChanges();
			}
			// Same steps for slot 6, writing to slot 16.
			if ((((entity instanceof Player _plrCldCheck6 && _plrCldCheck6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlotCheck6
							? _mCldSlotCheck6.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
									|| ((entity instanceof Player _plrCldCheck6 && _plrCldCheck6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlotCheck6
													? _mCldSlotCheck6.getSlots().get(6).getItem()
													: ItemStack.EMPTY).getEnchantmentLevel(
															world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
															? 1
															: 0) == 1) && entity instanceof Player
											_plrSlotGui6 && _plrSlotGui6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6) {
				ItemStack _setstack6 = (entity instanceof Player _plrCldCheckSet6 && _plrCldCheckSet6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGetStack6
						? _mCldGetStack6.getSlots().get(6).getItem()
						: ItemStack.EMPTY).copy();
				_setstack6.setCount(getAmountInGUISlot(entity, 6));
				// Slot 16's old contents go back to the player before the overwrite.
				_plrSlotGui6.getInventory().placeItemBackInInventory(_menu6.getSlots().get(16).getItem().copy());
				_menu6.getSlots().get(16).set(_setstack6);
				_plrSlotGui6.containerMenu.broadcastChanges();
			}
			// Same steps for slot 7, writing to slot 17, the last output slot.
			if ((((entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlotCheck7
							? _mCldSlotCheck7.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
									|| ((entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlotCheck7
													? _mCldSlotCheck7.getSlots().get(7).getItem()
													: ItemStack.EMPTY).getEnchantmentLevel(
															world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
															? 1
															: 0) == 1) && entity instanceof Player
											_plrSlotGui7 && _plrSlotGui7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7) {
				ItemStack _setstack7 = (entity instanceof Player _plrCldCheckSet7 && _plrCldCheckSet7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGetStack7
						? _mCldGetStack7.getSlots().get(7).getItem()
						: ItemStack.EMPTY).copy();
				_setstack7.setCount(getAmountInGUISlot(entity, 7));
				// Slot 17's old contents go back to the player before the overwrite.
				_plrSlotGui7.getInventory().placeItemBackInInventory(_menu7.getSlots().get(17).getItem().copy());
				_menu7.getSlots().get(17).set(_setstack7);
				_plrSlotGui7.containerMenu.broadcastChanges();
			}
			// Clear material slots 0-7
			if (entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) {
				// Inputs without either enchantment, including the recipe item in slot 8's three
				// partners, are removed here and not stored anywhere; only the copies already
				// placed in slots 10-17 survive.
				_menu1.getSlots().get(0).set(ItemStack.EMPTY);
				_menu1.getSlots().get(1).set(ItemStack.EMPTY);
				_menu1.getSlots().get(2).set(ItemStack.EMPTY);
				_menu1.getSlots().get(3).set(ItemStack.EMPTY);
				_menu1.getSlots().get(4).set(ItemStack.EMPTY);
				_menu1.getSlots().get(5).set(ItemStack.EMPTY);
				_menu1.getSlots().get(6).set(ItemStack.EMPTY);
				// Slot 8 is not cleared, so the recipe item stays in place after the step.
				_menu1.getSlots().get(7).set(ItemStack.EMPTY);
				// Sent once after all eight slots are cleared, rather than once per slot.
				_player1.containerMenu.broadcastChanges();
			}
			{
				// The block zeroes a per-player score in the "中途加材料" objective.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// getObjective returns null when no objective has that name, so the first run in a
				// world goes on to create it.
				Objective _so = _sc.getObjective("中途加材料");
				if (_so == null) {
					// The DUMMY criterion means the game never changes this score by itself, only
					// commands or code do. It shows as an integer, auto-updates its display, and
					// uses no custom number format.
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The score is keyed by the entity's scoreboard name (a player's name) and is set
				// to 0 whatever it held before; getOrCreatePlayerScore adds the entry if it is
				// missing.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			// Reset refining progress and select recipe 112
			{
				// Each of the three blocks fetches the same attachment, changes one field and
				// calls markSyncDirty so the new value is flagged for sending to the client.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu is set to 0 whatever it held.
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is likewise zeroed.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang receives the fixed value 112.
				_vars.GuFang = 112;
				_vars.markSyncDirty();
			}
			{
				// Only a LivingEntity can hold a mob effect, hence the pattern check.
				Entity _ent = entity;
				// The client side skips this, so only the server adds the effect. It lasts 2 ticks
				// at amplifier 1 (level II), is not ambient, and shows no particles.
				if (!_ent.level().isClientSide() && _ent instanceof LivingEntity _entity)
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the stack count in one slot of the player's open mod menu, or 0 when the entity is
	 * not a player or the menu is some other type. slotid must be a valid index into the menu's
	 * slot list, or the get call throws.
	 */
	private static int getAmountInGUISlot(Entity entity, int slotid) {
		// Uses the same player and menu test as the slot reads in execute, so both always agree on
		// which menu is inspected.
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moacc) {
			ItemStack _setstack = _moacc.getSlots().get(slotid).getItem();
			// An empty slot yields ItemStack.EMPTY, whose count is 0, so empty slots return 0 just
			// like the fallback. A slot holding 16 items returns 16.
			if (_setstack != null)
				return _setstack.getCount();
		}
		// Reached for non-players, for other menu types, and for a null stack.
		return 0;
	}
}
