/*
 * Runs one crafting step in a custom menu, and only while the player's LianGu flag is false. For
 * the step to run, slot 8 must hold HUGUGUFANGZHIZUO, slots 0 to 2 must each hold exactly one
 * GU_ZHU_GU, and slots 3 to 7 must be empty. When every check passes, each input slot whose stack
 * carries the ben_ming_gu or lian_gu_shi_bao_liu enchantment is copied to output slot 10 to 17,
 * and then all eight input slots are emptied. After that, the player's score on a dummy objective
 * is set to 0, three player variables are reset and a short hidden LGKE effect is applied on the
 * server. All slot reads and writes go through the player's open VeldeniaModMenus.MenuAccessor,
 * and getAmountInGUISlot reads stack counts from that same menu.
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
 * Holds only static members: execute is the entry point and getAmountInGUISlot is its counting
 * helper.
 */
public class HuguguzhizuoProcedure {
	/**
	 * Only a Player whose open menu is a VeldeniaModMenus.MenuAccessor can get past the checks.
	 * For any other entity every slot reads as ItemStack.EMPTY, so the slot 8 test fails and
	 * nothing changes. A null entity returns at once.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// First gate: the LianGu field of the player's attached variables must be false and slot 8
		// must hold HUGUGUFANGZHIZUO. The slot 8 stack is only read and never cleared, so the same
		// item is still there for the next run.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
				? menu.getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.HUGUGUFANGZHIZUO.get()) {
			// Slot 0 must hold GU_ZHU_GU with a count of exactly 1. A stack of 2 fails here, and
			// nothing below runs.
			if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_ZHU_GU.get()
					&& getAmountInGUISlot(entity, 0) == 1) {
				// Same rule as slot 0, applied to slot 1.
				if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_ZHU_GU.get()
						&& getAmountInGUISlot(entity, 1) == 1) {
					// Same rule for slot 2, so a passing recipe always has three single GU_ZHU_GU
					// items in slots 0 to 2.
					if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_ZHU_GU.get()
							&& getAmountInGUISlot(entity, 2) == 1) {
						// Slots 3 to 7 must be empty. An empty stack reports the air item and a
						// count of 0, so both halves of each test hold only when nothing sits in
						// the slot.
						if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 3) == 0) {
							if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 4) == 0) {
								if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 5) == 0) {
									if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
											&& getAmountInGUISlot(entity, 6) == 0) {
										// This is the last emptiness check. Only past this point
										// does the method change the menu, the scoreboard or the
										// player variables.
										if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR
												.asItem()
												&& getAmountInGUISlot(entity, 7) == 0) {
											// Ingredients carrying a kept enchantment are copied to output slots 10-17 before the inputs are cleared
											if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
													|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
												// Repeats the menu test only to bind _plr and menu
												// for the writes below. The same test already passed
												// in the guards above.
												if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
													// Copies the input stack so that the output slot
													// gets its own ItemStack object, separate from the
													// one in the input slot.
													ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? menu2.getSlots().get(0).getItem() : ItemStack.EMPTY)
															.copy();
													// The count comes from the helper. After the guards
													// it is 1 for slots 0 to 2: for example, one
													// enchanted GU_ZHU_GU in slot 0 gives a count-1 copy
													// in slot 10.
													_setstack.setCount(getAmountInGUISlot(entity, 0));
													// Whatever already sat in slot 10 is handed back to
													// the player's inventory before it is overwritten,
													// so an earlier output is not lost. If the slot was
													// empty, an empty stack is handed back.
													_plr.getInventory().placeItemBackInInventory(menu.getSlots().get(10).getItem().copy());
													// The output slot index is always the input index
													// plus 10.
													menu.getSlots().get(10).set(_setstack);
													// Sends the changed slots to the client right away
													// instead of waiting for the menu's next update.
													_plr.containerMenu.broadcastChanges();
												}
											}
											// Same copy rule for slot 1 into slot 11. Each
											// enchantment test looks up the registry entry again,
											// and getOrThrow throws if veldenia:ben_ming_gu or
											// veldenia:lian_gu_shi_bao_liu is not registered.
											// Either enchantment at a nonzero level is enough to
											// copy the stack; a level of 0 means the stack lacks
											// it.
											if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
													|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
												if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
													ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? menu2.getSlots().get(1).getItem() : ItemStack.EMPTY)
															.copy();
													_setstack.setCount(getAmountInGUISlot(entity, 1));
													_plr.getInventory().placeItemBackInInventory(menu.getSlots().get(11).getItem().copy());
													menu.getSlots().get(11).set(_setstack);
													_plr.containerMenu.broadcastChanges();
												}
											}
											// Same copy rule for slot 2 into slot 12.
											if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
													|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
												if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
													ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? menu2.getSlots().get(2).getItem() : ItemStack.EMPTY)
															.copy();
													_setstack.setCount(getAmountInGUISlot(entity, 2));
													_plr.getInventory().placeItemBackInInventory(menu.getSlots().get(12).getItem().copy());
													menu.getSlots().get(12).set(_setstack);
													_plr.containerMenu.broadcastChanges();
												}
											}
											// Same copy rule for slot 3 into slot 13. The pattern
											// repeats for each slot up to 7, each tied to its own
											// output slot.
											if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
													|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
												if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
													ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? menu2.getSlots().get(3).getItem() : ItemStack.EMPTY)
															.copy();
													_setstack.setCount(getAmountInGUISlot(entity, 3));
													_plr.getInventory().placeItemBackInInventory(menu.getSlots().get(13).getItem().copy());
													menu.getSlots().get(13).set(_setstack);
													_plr.containerMenu.broadcastChanges();
												}
											}
											// Slot 4 into slot 14.
											if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
													|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
												if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
													ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? menu2.getSlots().get(4).getItem() : ItemStack.EMPTY)
															.copy();
													_setstack.setCount(getAmountInGUISlot(entity, 4));
													_plr.getInventory().placeItemBackInInventory(menu.getSlots().get(14).getItem().copy());
													menu.getSlots().get(14).set(_setstack);
													_plr.containerMenu.broadcastChanges();
												}
											}
											// Slot 5 into slot 15.
											if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
													|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
												if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
													ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? menu2.getSlots().get(5).getItem() : ItemStack.EMPTY)
															.copy();
													_setstack.setCount(getAmountInGUISlot(entity, 5));
													_plr.getInventory().placeItemBackInInventory(menu.getSlots().get(15).getItem().copy());
													menu.getSlots().get(15).set(_setstack);
													_plr.containerMenu.broadcastChanges();
												}
											}
											// Slot 6 into slot 16.
											if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
													|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
												if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
													ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? menu2.getSlots().get(6).getItem() : ItemStack.EMPTY)
															.copy();
													_setstack.setCount(getAmountInGUISlot(entity, 6));
													_plr.getInventory().placeItemBackInInventory(menu.getSlots().get(16).getItem().copy());
													menu.getSlots().get(16).set(_setstack);
													_plr.containerMenu.broadcastChanges();
												}
											}
											// Slot 7 into slot 17, the last output slot. The menu
											// must expose slots up to index 17 for these writes.
											if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
													|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
												if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
													ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? menu2.getSlots().get(7).getItem() : ItemStack.EMPTY)
															.copy();
													_setstack.setCount(getAmountInGUISlot(entity, 7));
													_plr.getInventory().placeItemBackInInventory(menu.getSlots().get(17).getItem().copy());
													menu.getSlots().get(17).set(_setstack);
													_plr.containerMenu.broadcastChanges();
												}
											}
											// The inputs are cleared only after every copy is
											// made, because the copy step reads slots 0 to 7;
											// clearing first would leave nothing to copy. Slot 8
											// and output slots 10 to 17 are left as they are.
											if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
												(menu.getSlots().get(0)).set(ItemStack.EMPTY);
												(menu.getSlots().get(1)).set(ItemStack.EMPTY);
												(menu.getSlots().get(2)).set(ItemStack.EMPTY);
												(menu.getSlots().get(3)).set(ItemStack.EMPTY);
												(menu.getSlots().get(4)).set(ItemStack.EMPTY);
												(menu.getSlots().get(5)).set(ItemStack.EMPTY);
												(menu.getSlots().get(6)).set(ItemStack.EMPTY);
												(menu.getSlots().get(7)).set(ItemStack.EMPTY);
												// One broadcast covers all eight cleared slots.
												_plr.containerMenu.broadcastChanges();
											}
											{
												// Resets the player's score on the objective named
												// by the literal below. The score is keyed by the
												// entity's scoreboard name.
												Entity _ent = entity;
												Scoreboard _sc = _ent.level().getScoreboard();
												Objective _so = _sc.getObjective("中途加材料");
												// If the objective does not exist yet, it is created
												// as a dummy objective with the same display name,
												// integer rendering and auto-update on. Later runs
												// reuse it.
												if (_so == null)
													_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
												// getOrCreatePlayerScore adds the entry if it is
												// missing, so the score is 0 after this whether or
												// not it existed before.
												_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
												// Each variable write fetches the attachment again
												// and calls markSyncDirty after setting its field,
												// as all three blocks here do. LianGuJinDu goes back
												// to 0.0.
												VeldeniaModVariables.PlayerVariables vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												vars.LianGuJinDu = 0.0;
												vars.markSyncDirty();
											}
											{
												// lg_ke is reset to 0.0 in the same way.
												VeldeniaModVariables.PlayerVariables vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												vars.lg_ke = 0.0;
												vars.markSyncDirty();
											}
											{
												// GuFang is set to 270.0 rather than reset to zero
												// like the other two fields.
												VeldeniaModVariables.PlayerVariables vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												vars.GuFang = 270.0;
												vars.markSyncDirty();
											}
											// Only on the server side, a living entity gets LGKE
											// for 2 ticks at amplifier 1 (level 2). Ambient and
											// visible are both false, so no particles show.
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
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 for a non-player, for any other menu type or for a null stack, and an empty slot
	 * also gives 0 because an empty stack has count 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			// Guards against a slot returning null, which would otherwise throw when getCount is
			// called.
			if (!(stack == null))
				return stack.getCount();
		}
		return 0;
	}
}
