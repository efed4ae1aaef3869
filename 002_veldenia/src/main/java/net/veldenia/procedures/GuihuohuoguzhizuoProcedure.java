/*
 * Runs one crafting step in a custom menu. It checks that slot 8 holds the recipe item and that
 * slots 0 to 7 hold exactly the required ingredients, copies any ingredient with either of two
 * enchantments into a higher slot, and then empties the ingredient slots. It also zeroes a
 * scoreboard score, resets three player variables and applies a short effect. Every slot read goes
 * through the player's open container menu cast to VeldeniaModMenus.MenuAccessor, and
 * getAmountInGUISlot reads stack counts the same way. Nothing happens unless every check passes in
 * order.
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
 * Crafting step for the GUIHUOHUOGUGUFANG recipe. It checks the ingredient slots of the player's
 * open menu, copies ingredients that carry either enchantment, empties slots 0 to 7 and resets the
 * player's LianGu progress variables.
 */
public class GuihuohuoguzhizuoProcedure {
   
	/**
	 * Returns without changing anything if any check fails. The world is used only to look up the
	 * two enchantments in its registry, and the entity supplies the menu, the player variables and
	 * the scoreboard name.
	 */
	public static void execute(LevelAccessor world,  Entity entity) {
		
		// A null entity is rejected here, because every later step reads from it.
		if (entity == null) {
			return;
		}
		// Recipe: slot 8 holds the recipe, slots 0-1 one GUIHUO each, slot 2 one DAHUNGU, slots 3-7 empty
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu && (entity instanceof Player _plrCldRem0 && _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac0 ? _mac0.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUIHUOHUOGUGUFANG.get()) {
			// Each ingredient check needs both the right item and a count of exactly 1. A stack of
			// 2 GUIHUO in slot 0 has the right item but fails on its count, so nothing is used up.
			if ((entity instanceof Player _plrCldRem1 && _plrCldRem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac1 ? _mac1.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUIHUO.get() && getAmountInGUISlot(entity, 0) == 1) {
				if ((entity instanceof Player _plrCldRem2 && _plrCldRem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac2 ? _mac2.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUIHUO.get() && getAmountInGUISlot(entity, 1) == 1) {
					if ((entity instanceof Player _plrCldRem3 && _plrCldRem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac3 ? _mac3.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DAHUNGU.get() && getAmountInGUISlot(entity, 2) == 1) {
						// An empty stack reports the air item and a count of 0, so this pair of
						// tests passes only when the slot is truly empty. Slots 4 to 7 below use
						// the same test.
						if ((entity instanceof Player _plrCldRem4 && _plrCldRem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac4 ? _mac4.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0) {
							if ((entity instanceof Player _plrCldRem5 && _plrCldRem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac5 ? _mac5.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0) {
								if ((entity instanceof Player _plrCldRem6 && _plrCldRem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac6 ? _mac6.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0) {
									if ((entity instanceof Player _plrCldRem7 && _plrCldRem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac7 ? _mac7.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0) {
										if ((entity instanceof Player _plrCldRem8 && _plrCldRem8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac8 ? _mac8.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) {
											// Ingredients carrying either enchantment are copied into the slot ten places higher
											if ((((entity instanceof Player _entGetEnch0 && _entGetEnch0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac9 ? _mac9.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1 || (((entity instanceof Player _entGetEnch1 && _entGetEnch1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac10 ? _mac10.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
												// The player and menu are matched again here to get
												// bound names. The outer checks already passed, so
												// this holds in practice.
												if (entity instanceof Player _player0 && _player0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac11) {
													// The stack is copied so the later emptying of slot
													// 0 does not change the item written into slot 10.
													ItemStack _copyItem0 = (entity instanceof Player _plrCldRem9 && _plrCldRem9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac12 ? _mac12.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
													// The count comes from the same slot and was already
													// checked to be 1, so the copy holds one item.
													_copyItem0.setCount(getAmountInGUISlot(entity, 0));
													// set replaces whatever slot 10 already holds, not
													// merged; an earlier item there goes to the player's
													// inventory first.
													_player0.getInventory().placeItemBackInInventory(_mac11.getSlots().get(10).getItem().copy());
													// Order matters: the old contents of slot 10 are
													// copied to the inventory before this set, or they
													// would be lost.
													_mac11.getSlots().get(10).set(_copyItem0);
													// Sends the changed slot contents to the client, so
													// the screen shows the new item in slot 10.
													_player0.containerMenu.broadcastChanges();
												}
											}
											// Same test as for slot 0, but for slot 1, with
											// results written to slot 11. Both enchantment lookups
											// use getOrThrow, so an unregistered key throws
											// instead of reading level 0.
											if (((((entity instanceof Player _entGetEnch2 && _entGetEnch2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac13 ? _mac13.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1 || (((entity instanceof Player _entGetEnch3 && _entGetEnch3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac14 ? _mac14.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1)) {
												if (entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac15) {
													ItemStack _copyItem1 = (entity instanceof Player _plrCldRem10 && _plrCldRem10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac16 ? _mac16.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
													_copyItem1.setCount(getAmountInGUISlot(entity, 1));
													// placeItemBackInInventory adds the stack to the
													// player's inventory and drops what does not fit. An
													// empty slot 11 contributes an empty stack.
													_player1.getInventory().placeItemBackInInventory(_mac15.getSlots().get(11).getItem().copy());
													_mac15.getSlots().get(11).set(_copyItem1);
													_player1.containerMenu.broadcastChanges();
												}
											}
											// Worked case: slot 2 holds one DAHUNGU with
											// ben_ming_gu at level 1 and slots 0 and 1 have no
											// enchantment. Only this branch runs, so slot 12 gets
											// one DAHUNGU and slots 10 and 11 stay as they were.
											if (((((entity instanceof Player _entGetEnch4 && _entGetEnch4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac17 ? _mac17.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1 || (((entity instanceof Player _entGetEnch5 && _entGetEnch5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac18 ? _mac18.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1)) {
												if (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac19) {
													ItemStack _copyItem2 = (entity instanceof Player _plrCldRem11 && _plrCldRem11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac20 ? _mac20.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
													_copyItem2.setCount(getAmountInGUISlot(entity, 2));
													_player2.getInventory().placeItemBackInInventory(_mac19.getSlots().get(12).getItem().copy());
													_mac19.getSlots().get(12).set(_copyItem2);
													_player2.containerMenu.broadcastChanges();
												}
											}
											// Slots 3 to 7 follow the same pattern, each copying
											// into the slot ten higher, from 13 up to 17.
											if (((((entity instanceof Player _entGetEnch6 && _entGetEnch6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac21 ? _mac21.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1 || (((entity instanceof Player _entGetEnch7 && _entGetEnch7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac22 ? _mac22.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1)) {
												if (entity instanceof Player _player3 && _player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac23) {
													ItemStack _copyItem3 = (entity instanceof Player _plrCldRem12 && _plrCldRem12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac24 ? _mac24.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
													_copyItem3.setCount(getAmountInGUISlot(entity, 3));
													_player3.getInventory().placeItemBackInInventory(_mac23.getSlots().get(13).getItem().copy());
													_mac23.getSlots().get(13).set(_copyItem3);
													_player3.containerMenu.broadcastChanges();
												}
											}
											if (((((entity instanceof Player _entGetEnch8 && _entGetEnch8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac25 ? _mac25.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1 || (((entity instanceof Player _entGetEnch9 && _entGetEnch9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac26 ? _mac26.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1)) {
												if (entity instanceof Player _player4 && _player4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac27) {
													ItemStack _copyItem4 = (entity instanceof Player _plrCldRem13 && _plrCldRem13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac28 ? _mac28.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
													_copyItem4.setCount(getAmountInGUISlot(entity, 4));
													_player4.getInventory().placeItemBackInInventory(_mac27.getSlots().get(14).getItem().copy());
													_mac27.getSlots().get(14).set(_copyItem4);
													_player4.containerMenu.broadcastChanges();
												}
											}
											if (((((entity instanceof Player _entGetEnch10 && _entGetEnch10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac29 ? _mac29.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1 || (((entity instanceof Player _entGetEnch11 && _entGetEnch11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac30 ? _mac30.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1)) {
												if (entity instanceof Player _player5 && _player5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac31) {
													ItemStack _copyItem5 = (entity instanceof Player _plrCldRem14 && _plrCldRem14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac32 ? _mac32.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
													_copyItem5.setCount(getAmountInGUISlot(entity, 5));
													_player5.getInventory().placeItemBackInInventory(_mac31.getSlots().get(15).getItem().copy());
													_mac31.getSlots().get(15).set(_copyItem5);
													_player5.containerMenu.broadcastChanges();
												}
											}
											if (((((entity instanceof Player _entGetEnch12 && _entGetEnch12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac33 ? _mac33.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1 || (((entity instanceof Player _entGetEnch13 && _entGetEnch13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac34 ? _mac34.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1)) {
												if (entity instanceof Player _player6 && _player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac35) {
													ItemStack _copyItem6 = (entity instanceof Player _plrCldRem15 && _plrCldRem15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac36 ? _mac36.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
													_copyItem6.setCount(getAmountInGUISlot(entity, 6));
													_player6.getInventory().placeItemBackInInventory(_mac35.getSlots().get(16).getItem().copy());
													_mac35.getSlots().get(16).set(_copyItem6);
													_player6.containerMenu.broadcastChanges();
												}
											}
											if (((((entity instanceof Player _entGetEnch14 && _entGetEnch14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac37 ? _mac37.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1 || (((entity instanceof Player _entGetEnch15 && _entGetEnch15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac38 ? _mac38.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1)) {
												if (entity instanceof Player _player7 && _player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac39) {
													ItemStack _copyItem7 = (entity instanceof Player _plrCldRem16 && _plrCldRem16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac40 ? _mac40.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
													_copyItem7.setCount(getAmountInGUISlot(entity, 7));
													_player7.getInventory().placeItemBackInInventory(_mac39.getSlots().get(17).getItem().copy());
													_mac39.getSlots().get(17).set(_copyItem7);
													_player7.containerMenu.broadcastChanges();
												}
											}
											// This must run after the enchantment copies above,
											// which read slots 0 to 7. Emptying them first would
											// make those copies read empty stacks.
											if (entity instanceof Player _player8 && _player8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac41) {
												// Setting ItemStack.EMPTY uses up the ingredients.
												// Slot 8 is not cleared, so the recipe item stays in
												// place for the next use.
												_mac41.getSlots().get(0).set(ItemStack.EMPTY);
												_mac41.getSlots().get(1).set(ItemStack.EMPTY);
												_mac41.getSlots().get(2).set(ItemStack.EMPTY);
												_mac41.getSlots().get(3).set(ItemStack.EMPTY);
												_mac41.getSlots().get(4).set(ItemStack.EMPTY);
												_mac41.getSlots().get(5).set(ItemStack.EMPTY);
												_mac41.getSlots().get(6).set(ItemStack.EMPTY);
												_mac41.getSlots().get(7).set(ItemStack.EMPTY);
												// One broadcast after all eight clears sends every
												// emptied slot together.
												_player8.containerMenu.broadcastChanges();
											}
											// The scoreboard comes from the entity's level, so the
											// score is stored in that world's scoreboard.
											Scoreboard _sc = entity.level().getScoreboard();
											// The objective is looked up by this literal name and
											// is created if it does not exist yet.
											Objective _so = _sc.getObjective("中途加材料");
											// When first created, the objective uses the dummy
											// criterion, so only commands or code such as this
											// change it. It shows as an integer and has no number
											// format.
											if (_so == null)
												_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
											// The score is keyed by the entity's scoreboard name
											// rather than by the entity object. It is set to 0
											// whether or not an entry existed before.
											_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
											{
												// getData returns the player's attached variables
												// object, and the three fields below are changed on
												// it directly.
												VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												// LianGuJinDu and lg_ke are both set back to 0 at
												// the end of every successful craft.
												_vars.LianGuJinDu = 0;
												_vars.lg_ke = 0;
												// GuFang is assigned the fixed value 161 here. Any
												// code that branches on GuFang will see that value
												// after this craft.
												_vars.GuFang = 161;
												// Called once, after all three fields are assigned,
												// so the whole reset is marked in one call.
												_vars.markSyncDirty();
											}
											// The effect is added only on the server side. It
											// lasts 2 ticks at amplifier 1, and both flags are
											// false, so it is not ambient and shows no particles.
											if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
												_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the stack count in the given menu slot of the entity's open container. It gives 0
	 * when the entity is not a Player or the menu is not a MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			// sltid indexes the menu's slot list directly, so the value must be a valid index in
			// that list.
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			// An empty stack returns a count of 0. That is why the empty-slot checks in execute
			// can compare against 0.
			if (stack != null)
				return stack.getCount();
		}
		// Reached when the entity is not a matching player or the stack is null. Callers cannot
		// tell these cases apart from an empty slot.
		return 0;
	}
}
