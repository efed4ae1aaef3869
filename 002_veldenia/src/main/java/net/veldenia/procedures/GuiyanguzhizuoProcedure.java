/*
 * Turns a player's open mod menu into a one-shot recipe station. A chain of nested checks reads
 * the menu's slot list through VeldeniaModMenus.MenuAccessor and stops at the first mismatch, with
 * getAmountInGUISlot supplying the stack sizes. Once every check passes, the work runs in a fixed
 * order: enchanted stacks are mirrored ten slots up, the input slots are wiped, a scoreboard entry
 * and three fields of the player's attached variables are rewritten, and a short effect is added
 * on the server. The menu's slots, the player's inventory, the scoreboard and the PLAYER_VARIABLES
 * attachment are the state it shares with the rest of the mod.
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
 * Holds only static members: execute is the entry point and getAmountInGUISlot is its private
 * count reader, so no instance is needed.
 */
public class GuiyanguzhizuoProcedure {
	/**
	 * Checks the open menu against one fixed recipe. On a full match it keeps enchanted
	 * ingredients, empties slots 0-7, resets the progress fields, sets GuFang to 158 and applies
	 * LGKE. If any check fails, the menu and the variables are left untouched.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returns before entity.getData is reached. The LianGu flag read just below must be false
		// for anything to happen, so a player whose flag is already set gets no change at all.
		if (entity == null)
			return;
		// Recipe: formula in slot 8, exactly one of each ingredient in slots 0-2, slots 3-7 empty
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
			// Each slot read repeats one pattern: when the entity is not a Player or its open menu
			// is not a MenuAccessor, the read falls back to ItemStack.EMPTY, whose item is air, so
			// this slot-8 test fails and the whole chain is skipped.
			if (((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp3 ? _mp3.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUIYANGUGUFANG.get()) {
				// The item test and the count test are both needed: two DAHUNGU in slot 0 fail
				// here just as a wrong item does, because getAmountInGUISlot returns 2, not 1.
				if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp4 ? _mp4.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.DAHUNGU.get() && getAmountInGUISlot(entity, 0) == 1) {
					if (((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp5 ? _mp5.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.XIAO_HUN_GU.get() && getAmountInGUISlot(entity, 1) == 1) {
						if (((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp6 ? _mp6.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.HEN_SHI_GU.get() && getAmountInGUISlot(entity, 2) == 1) {
							// For slots 3 to 7, emptiness is tested by item and by count; an empty
							// stack reads as the air item with a count of 0 and passes both.
							if (((entity instanceof Player _plrCldCheck6 && _plrCldCheck6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp7 ? _mp7.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0) {
								if (((entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp8 ? _mp8.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0) {
									if (((entity instanceof Player _plrCldCheck8 && _plrCldCheck8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp9 ? _mp9.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0) {
										if (((entity instanceof Player _plrCldCheck9 && _plrCldCheck9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp10 ? _mp10.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0) {
											// Slot 8 plays no further part past this point and
											// keeps the formula item, because the clearing below
											// covers slots 0 to 7 only.
											if (((entity instanceof Player _plrCldCheck10 && _plrCldCheck10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp11 ? _mp11.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) {
												// Ingredients enchanted with ben_ming_gu or lian_gu_shi_bao_liu are kept by copying them to slots 10-17
												if ((((entity instanceof Player _plrCldCheck11 && _plrCldCheck11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp12 ? _mp12.getSlots().get(0).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _plrCldCheck13 && _plrCldCheck13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp14 ? _mp14.getSlots().get(0).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
														!= 0 ? 1 : 0) == 1) {
													// The test above reduces to "either enchantment
													// level is nonzero"; mapping to 1 or 0 and comparing
													// with 1 adds nothing else. Each getOrThrow lookup
													// throws if its enchantment key is missing from the
													// world's registry, so both enchantments must be
													// present for the chain to get past this point.
													if (entity instanceof Player _plr20 && _plr20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp21) {
														// The copy keeps the enchantments and other data of
														// the input; setCount then writes the input's
														// current size, which for slot 0 is 1 after the
														// recipe checks.
														ItemStack _setstack19 = (entity instanceof Player _plrCldCheck16 && _plrCldCheck16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp17 ? _mp17.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
														_setstack19.setCount(getAmountInGUISlot(entity, 0));
														// Whatever already sits in slot 10 is handed to the
														// player's inventory first; without this step a
														// stack left there by an earlier run would be lost
														// when set replaces it.
														_plr20.getInventory().placeItemBackInInventory(_mp21.getSlots().get(10).getItem().copy());
														// Input slot n is mirrored into slot n + 10, so slot
														// 0 lands in slot 10; the source slot itself is
														// emptied only later, in the clearing blocks.
														_mp21.getSlots().get(10).set(_setstack19);
														// broadcastChanges sends the changed slots out to
														// the viewing client; each branch calls it right
														// after its own write.
														_plr20.containerMenu.broadcastChanges();
													}
												}
												// Same keep-on-enchant rule for slot 1, with slot 11
												// as its target; the eight branches differ only in
												// their pair of indices.
												if ((((entity instanceof Player _plrCldCheck18 && _plrCldCheck18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp19 ? _mp19.getSlots().get(1).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _plrCldCheck20 && _plrCldCheck20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp21 ? _mp21.getSlots().get(1).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
														!= 0 ? 1 : 0) == 1) {
													if (entity instanceof Player _plr22 && _plr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp23) {
														// Slot 1 passed the recipe check with a count of 1,
														// so the copy placed in slot 11 is a single item.
														ItemStack _setstack19 = (entity instanceof Player _plrCldCheck23 && _plrCldCheck23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp24 ? _mp24.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
														_setstack19.setCount(getAmountInGUISlot(entity, 1));
														// The previous content of slot 11 goes back to the
														// player before the overwrite, for the same reason
														// as in the slot 10 branch.
														_plr22.getInventory().placeItemBackInInventory(_mp23.getSlots().get(11).getItem().copy());
														_mp23.getSlots().get(11).set(_setstack19);
														_plr22.containerMenu.broadcastChanges();
													}
												}
												// Slot 2 follows the same rule, with slot 12 as its
												// target.
												if ((((entity instanceof Player _plrCldCheck25 && _plrCldCheck25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp26 ? _mp26.getSlots().get(2).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _plrCldCheck27 && _plrCldCheck27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp28 ? _mp28.getSlots().get(2).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
														!= 0 ? 1 : 0) == 1) {
													if (entity instanceof Player _plr29 && _plr29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp30) {
														ItemStack _setstack19 = (entity instanceof Player _plrCldCheck30 && _plrCldCheck30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp31 ? _mp31.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
														_setstack19.setCount(getAmountInGUISlot(entity, 2));
														_plr29.getInventory().placeItemBackInInventory(_mp30.getSlots().get(12).getItem().copy());
														_mp30.getSlots().get(12).set(_setstack19);
														_plr29.containerMenu.broadcastChanges();
													}
												}
												// Slots 3 to 7 follow the same pattern, with targets
												// 13 to 17.
												if ((((entity instanceof Player _plrCldCheck32 && _plrCldCheck32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp33 ? _mp33.getSlots().get(3).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _plrCldCheck34 && _plrCldCheck34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp35 ? _mp35.getSlots().get(3).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
														!= 0 ? 1 : 0) == 1) {
													if (entity instanceof Player _plr36 && _plr36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp37) {
														ItemStack _setstack19 = (entity instanceof Player _plrCldCheck37 && _plrCldCheck37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp38 ? _mp38.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
														// The count comes from getAmountInGUISlot for slot
														// 3, the same helper the recipe checks used.
														_setstack19.setCount(getAmountInGUISlot(entity, 3));
														_plr36.getInventory().placeItemBackInInventory(_mp37.getSlots().get(13).getItem().copy());
														_mp37.getSlots().get(13).set(_setstack19);
														_plr36.containerMenu.broadcastChanges();
													}
												}
												// Slot 4 maps to slot 14.
												if ((((entity instanceof Player _plrCldCheck39 && _plrCldCheck39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp40 ? _mp40.getSlots().get(4).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _plrCldCheck41 && _plrCldCheck41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp42 ? _mp42.getSlots().get(4).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
														!= 0 ? 1 : 0) == 1) {
													if (entity instanceof Player _plr43 && _plr43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp44) {
														ItemStack _setstack19 = (entity instanceof Player _plrCldCheck44 && _plrCldCheck44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp45 ? _mp45.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
														_setstack19.setCount(getAmountInGUISlot(entity, 4));
														_plr43.getInventory().placeItemBackInInventory(_mp44.getSlots().get(14).getItem().copy());
														_mp44.getSlots().get(14).set(_setstack19);
														_plr43.containerMenu.broadcastChanges();
													}
												}
												// Slot 5 maps to slot 15.
												if ((((entity instanceof Player _plrCldCheck46 && _plrCldCheck46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp47 ? _mp47.getSlots().get(5).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _plrCldCheck48 && _plrCldCheck48.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp49 ? _mp49.getSlots().get(5).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
														!= 0 ? 1 : 0) == 1) {
													if (entity instanceof Player _plr50 && _plr50.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp51) {
														ItemStack _setstack19 = (entity instanceof Player _plrCldCheck51 && _plrCldCheck51.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp52 ? _mp52.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
														_setstack19.setCount(getAmountInGUISlot(entity, 5));
														_plr50.getInventory().placeItemBackInInventory(_mp51.getSlots().get(15).getItem().copy());
														_mp51.getSlots().get(15).set(_setstack19);
														_plr50.containerMenu.broadcastChanges();
													}
												}
												// Slot 6 maps to slot 16.
												if ((((entity instanceof Player _plrCldCheck53 && _plrCldCheck53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp54 ? _mp54.getSlots().get(6).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _plrCldCheck55 && _plrCldCheck55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp56 ? _mp56.getSlots().get(6).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
														!= 0 ? 1 : 0) == 1) {
													if (entity instanceof Player _plr57 && _plr57.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp58) {
														ItemStack _setstack19 = (entity instanceof Player _plrCldCheck58 && _plrCldCheck58.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp59 ? _mp59.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
														_setstack19.setCount(getAmountInGUISlot(entity, 6));
														_plr57.getInventory().placeItemBackInInventory(_mp58.getSlots().get(16).getItem().copy());
														_mp58.getSlots().get(16).set(_setstack19);
														_plr57.containerMenu.broadcastChanges();
													}
												}
												// Slot 7 maps to slot 17, the last target slot.
												if ((((entity instanceof Player _plrCldCheck60 && _plrCldCheck60.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp61 ? _mp61.getSlots().get(7).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _plrCldCheck62 && _plrCldCheck62.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp63 ? _mp63.getSlots().get(7).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
														!= 0 ? 1 : 0) == 1) {
													if (entity instanceof Player _plr64 && _plr64.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp65) {
														ItemStack _setstack19 = (entity instanceof Player _plrCldCheck65 && _plrCldCheck65.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp66 ? _mp66.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
														_setstack19.setCount(getAmountInGUISlot(entity, 7));
														// As in every branch, the old occupant is returned
														// before set overwrites it, so the order of these
														// two lines matters.
														_plr64.getInventory().placeItemBackInInventory(_mp65.getSlots().get(17).getItem().copy());
														_mp65.getSlots().get(17).set(_setstack19);
														_plr64.containerMenu.broadcastChanges();
													}
												}
												{
													// Clearing has to come after all eight copy
													// branches: each branch reads its source slot again,
													// so emptying first would leave nothing to copy.
													// Slots 0 and 1 share one block and the rest get one
													// each, with the same result.
													if (entity instanceof Player _plr67 && _plr67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp68) {
														// Setting ItemStack.EMPTY consumes the ingredients
														// outright; unlike the target slots above, nothing
														// from these slots is handed back to the player.
														_mp68.getSlots().get(0).set(ItemStack.EMPTY);
														_mp68.getSlots().get(1).set(ItemStack.EMPTY);
														_plr67.containerMenu.broadcastChanges();
													}
												}
												{
													if (entity instanceof Player _plr68 && _plr68.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp69) {
														_mp69.getSlots().get(2).set(ItemStack.EMPTY);
														_plr68.containerMenu.broadcastChanges();
													}
												}
												{
													if (entity instanceof Player _plr69 && _plr69.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp70) {
														_mp70.getSlots().get(3).set(ItemStack.EMPTY);
														_plr69.containerMenu.broadcastChanges();
													}
												}
												{
													if (entity instanceof Player _plr70 && _plr70.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp71) {
														_mp71.getSlots().get(4).set(ItemStack.EMPTY);
														_plr70.containerMenu.broadcastChanges();
													}
												}
												{
													if (entity instanceof Player _plr71 && _plr71.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp72) {
														_mp72.getSlots().get(5).set(ItemStack.EMPTY);
														_plr71.containerMenu.broadcastChanges();
													}
												}
												{
													if (entity instanceof Player _plr72 && _plr72.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp73) {
														_mp73.getSlots().get(6).set(ItemStack.EMPTY);
														_plr72.containerMenu.broadcastChanges();
													}
												}
												{
													if (entity instanceof Player _plr73 && _plr73.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp74) {
														// Slot 7 is the last input cleared; slot 8, holding
														// the formula, stays as it is.
														_mp74.getSlots().get(7).set(ItemStack.EMPTY);
														_plr73.containerMenu.broadcastChanges();
													}
												}
												{
													// The score is kept under the entity's scoreboard
													// name through ScoreHolder.forNameOnly, so it is
													// tied to that name rather than to the entity
													// object.
													Entity _ent = entity;
													Scoreboard _sc = _ent.level().getScoreboard();
													// The objective is looked up by its literal name and
													// created on first use, so the reset also works in a
													// world where it was never added.
													Objective _so = _sc.getObjective("中途加材料");
													if (_so == null)
														_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
													// getOrCreatePlayerScore adds an entry when the
													// holder has none, so the score ends at 0 either
													// way.
													_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
												}
												{
													// Each field is written through a fresh getData call
													// followed by markSyncDirty on that same object; the
													// three blocks follow one pattern.
													VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													_vars.LianGuJinDu = 0;
													_vars.markSyncDirty();
												}
												{
													VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													_vars.lg_ke = 0;
													_vars.markSyncDirty();
												}
												{
													VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													// GuFang is set to the fixed value 158, whatever it
													// held before; LianGuJinDu, lg_ke and GuFang are the
													// only fields written, and LianGu is only read.
													_vars.GuFang = 158;
													_vars.markSyncDirty();
												}
												// The effect is added only on the logical server; on
												// a client call the slot and variable changes above
												// still run but no effect is applied. The instance
												// lasts 2 ticks at amplifier 1 (level II), with
												// ambient and visible both false.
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
	}

	/**
	 * Returns the size of the stack in the given slot of the player's open menu, or 0 when the
	 * entity is not a player or the menu is not a MenuAccessor; an empty slot also gives 0, since
	 * ItemStack.EMPTY has a count of 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
			ItemStack itemstack = (_mp.getSlots().get(sltid)).getItem();
			// A null stack falls through to the final return 0 instead of throwing.
			if (itemstack != null)
				return itemstack.getCount();
		}
		return 0;
	}
}
