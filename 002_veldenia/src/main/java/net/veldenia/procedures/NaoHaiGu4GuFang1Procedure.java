/*
 * Runs one fixed crafting step in a mod container menu, and only for a player whose LianGu flag is
 * false. The step fires when slot 8 holds the NAO_HAI_GU_4_GU_FANG item, slots 0 and 2 each hold
 * exactly one DIANWANGGU, slot 1 holds exactly one ZHA_LEI_GU and slots 3 to 7 are empty. It first
 * copies any input that carries either of two named enchantments into the output slot ten places
 * higher, and then empties slots 0 to 7. After that it zeroes two scoreboard objectives for the
 * player, resets LianGuJinDu and lg_ke to 0, sets GuFang to 552 and applies the LGKE effect. Every
 * slot read goes through the player's open containerMenu cast to VeldeniaModMenus.MenuAccessor,
 * and getAmountInGUISlot supplies the stack counts; if no such menu is open, each read falls back
 * to an empty stack and the chain of checks does not pass.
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

public class NaoHaiGu4GuFang1Procedure {
	/**
	 * The world argument is used only to reach registry access for the enchantment lookups; the
	 * menu, the scoreboard and the player data are all reached through entity. Nothing is
	 * returned, so the only results are the changed slots, scores, variables and the effect.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns at once, before getData or any menu access would dereference it.
		if (entity == null)
			return;
		// The whole recipe runs only while the player's LianGu variable is false; when it is true,
		// the method ends without touching any slot.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// Slot 8 is matched by item type only, so its stack size is never checked. It is also
			// not among the slots cleared below, so the item there stays in place after the step.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi8 ? _mi8.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.NAO_HAI_GU_4_GU_FANG.get()) {
				// Slots 0 to 2 each need an exact count of 1, so a stack of two matching items
				// fails. The whole nested chain must pass before anything is changed, so a partial
				// match leaves the menu untouched.
				if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi0 ? _mi0.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.DIANWANGGU.get() && getAmountInGUISlot(entity, 0) == 1) {
					if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi1 ? _mi1.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.ZHA_LEI_GU.get() && getAmountInGUISlot(entity, 1) == 1) {
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.DIANWANGGU.get() && getAmountInGUISlot(entity, 2) == 1) {
							// An empty slot is recognised by its item being air together with a
							// count of 0 from getAmountInGUISlot. ItemStack.EMPTY reports the air
							// item, so a vacant slot matches. Slots 3 to 7 all use this same test.
							if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi3 ? _mi3.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0) {
								if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi4 ? _mi4.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0) {
									if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi5 ? _mi5.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0) {
										if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi6 ? _mi6.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0) {
											if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi7 ? _mi7.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) {
												// Inputs enchanted with ben_ming_gu or lian_gu_shi_bao_liu are kept by copying them to output slots 10-17
												if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi0 ? _mi0.getSlots().get(0).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(new java.util.function.Supplier<Holder<Enchantment>>() {
													@Override
													public Holder<Enchantment> get() {
														// Each anonymous Supplier is built and called at
														// once, so the enchantment holder is looked up from
														// the world's registry on every test. lookupOrThrow
														// and getOrThrow throw if the registry or the key is
														// absent, which ends execute with an exception.
														return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")));
													}
												}.get()) != 0 ? 1 : 0) == 1 || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi0 ? _mi0.getSlots().get(0).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(new java.util.function.Supplier<Holder<Enchantment>>() {
													@Override
													public Holder<Enchantment> get() {
														return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")));
													}
												}.get()) != 0 ? 1 : 0) == 1) {
													// The menu is checked again here only to bind
													// _slotSyncMenu for the writes below; the guard
													// chain above has already matched the same menu
													// type.
													if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSyncMenu) {
														// The input is copied before slots 0 to 7 are
														// cleared further down. If the copy were taken after
														// the clearing there would be nothing left to keep,
														// so every preserve block must stay ahead of the
														// clearing blocks.
														ItemStack _copiedSlotStack = ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi0 ? _mi0.getSlots().get(0).getItem() : ItemStack.EMPTY)).copy();
														// The copy's count is set from the live slot, which
														// in this branch is 1 for slots 0 to 2. For example,
														// one enchanted DIANWANGGU in slot 0 becomes a
														// one-item stack in slot 10.
														_copiedSlotStack.setCount(getAmountInGUISlot(entity, 0));
														// Whatever already sits in output slot 10 is passed,
														// as a copy, to the player's inventory before the
														// slot is overwritten. An earlier result held there
														// is therefore moved rather than silently replaced.
														_plr.getInventory().placeItemBackInInventory(_slotSyncMenu.getSlots().get(10).getItem().copy());
														_slotSyncMenu.getSlots().get(10).set(_copiedSlotStack);
														// broadcastChanges pushes the altered slots to the
														// client's view of the menu. Every slot write in
														// this method is followed by such a call.
														_plr.containerMenu.broadcastChanges();
													}
												}
												// Slot 1 follows the same rule and sends its kept
												// copy to slot 11, again returning the previous
												// contents of that output to the inventory first.
												if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi1 ? _mi1.getSlots().get(1).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(new java.util.function.Supplier<Holder<Enchantment>>() {
													@Override
													public Holder<Enchantment> get() {
														return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")));
													}
												}.get()) != 0 ? 1 : 0) == 1 || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi1 ? _mi1.getSlots().get(1).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(new java.util.function.Supplier<Holder<Enchantment>>() {
													@Override
													public Holder<Enchantment> get() {
														return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")));
													}
												}.get()) != 0 ? 1 : 0) == 1) {
													if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSyncMenu) {
														ItemStack _copiedSlotStack = ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi1 ? _mi1.getSlots().get(1).getItem() : ItemStack.EMPTY)).copy();
														_copiedSlotStack.setCount(getAmountInGUISlot(entity, 1));
														_plr.getInventory().placeItemBackInInventory(_slotSyncMenu.getSlots().get(11).getItem().copy());
														_slotSyncMenu.getSlots().get(11).set(_copiedSlotStack);
														_plr.containerMenu.broadcastChanges();
													}
												}
												// Slot 2 maps to slot 12 in the same way; throughout
												// this method, the output index is the input index
												// plus ten.
												if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(2).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(new java.util.function.Supplier<Holder<Enchantment>>() {
													@Override
													public Holder<Enchantment> get() {
														return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")));
													}
												}.get()) != 0 ? 1 : 0) == 1 || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(2).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(new java.util.function.Supplier<Holder<Enchantment>>() {
													@Override
													public Holder<Enchantment> get() {
														return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")));
													}
												}.get()) != 0 ? 1 : 0) == 1) {
													if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSyncMenu) {
														ItemStack _copiedSlotStack = ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(2).getItem() : ItemStack.EMPTY)).copy();
														_copiedSlotStack.setCount(getAmountInGUISlot(entity, 2));
														_plr.getInventory().placeItemBackInInventory(_slotSyncMenu.getSlots().get(12).getItem().copy());
														_slotSyncMenu.getSlots().get(12).set(_copiedSlotStack);
														_plr.containerMenu.broadcastChanges();
													}
												}
												// Slots 3 to 7 repeat the same test and copy,
												// mapping to slots 13 to 17 in order.
												if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi3 ? _mi3.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(new java.util.function.Supplier<Holder<Enchantment>>() {
													@Override
													public Holder<Enchantment> get() {
														return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")));
													}
												}.get()) != 0 ? 1 : 0) == 1 || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi3 ? _mi3.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(new java.util.function.Supplier<Holder<Enchantment>>() {
													@Override
													public Holder<Enchantment> get() {
														return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")));
													}
												}.get()) != 0 ? 1 : 0) == 1) {
													if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSyncMenu) {
														ItemStack _copiedSlotStack = ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi3 ? _mi3.getSlots().get(3).getItem() : ItemStack.EMPTY)).copy();
														_copiedSlotStack.setCount(getAmountInGUISlot(entity, 3));
														_plr.getInventory().placeItemBackInInventory(_slotSyncMenu.getSlots().get(13).getItem().copy());
														_slotSyncMenu.getSlots().get(13).set(_copiedSlotStack);
														_plr.containerMenu.broadcastChanges();
													}
												}
												if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi4 ? _mi4.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(new java.util.function.Supplier<Holder<Enchantment>>() {
													@Override
													public Holder<Enchantment> get() {
														return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")));
													}
												}.get()) != 0 ? 1 : 0) == 1 || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi4 ? _mi4.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(new java.util.function.Supplier<Holder<Enchantment>>() {
													@Override
													public Holder<Enchantment> get() {
														return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")));
													}
												}.get()) != 0 ? 1 : 0) == 1) {
													if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSyncMenu) {
														ItemStack _copiedSlotStack = ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi4 ? _mi4.getSlots().get(4).getItem() : ItemStack.EMPTY)).copy();
														_copiedSlotStack.setCount(getAmountInGUISlot(entity, 4));
														_plr.getInventory().placeItemBackInInventory(_slotSyncMenu.getSlots().get(14).getItem().copy());
														_slotSyncMenu.getSlots().get(14).set(_copiedSlotStack);
														_plr.containerMenu.broadcastChanges();
													}
												}
												if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi5 ? _mi5.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(new java.util.function.Supplier<Holder<Enchantment>>() {
													@Override
													public Holder<Enchantment> get() {
														return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")));
													}
												}.get()) != 0 ? 1 : 0) == 1 || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi5 ? _mi5.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(new java.util.function.Supplier<Holder<Enchantment>>() {
													@Override
													public Holder<Enchantment> get() {
														return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")));
													}
												}.get()) != 0 ? 1 : 0) == 1) {
													if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSyncMenu) {
														ItemStack _copiedSlotStack = ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi5 ? _mi5.getSlots().get(5).getItem() : ItemStack.EMPTY)).copy();
														_copiedSlotStack.setCount(getAmountInGUISlot(entity, 5));
														_plr.getInventory().placeItemBackInInventory(_slotSyncMenu.getSlots().get(15).getItem().copy());
														_slotSyncMenu.getSlots().get(15).set(_copiedSlotStack);
														_plr.containerMenu.broadcastChanges();
													}
												}
												if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi6 ? _mi6.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(new java.util.function.Supplier<Holder<Enchantment>>() {
													@Override
													public Holder<Enchantment> get() {
														return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")));
													}
												}.get()) != 0 ? 1 : 0) == 1 || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi6 ? _mi6.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(new java.util.function.Supplier<Holder<Enchantment>>() {
													@Override
													public Holder<Enchantment> get() {
														return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")));
													}
												}.get()) != 0 ? 1 : 0) == 1) {
													if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSyncMenu) {
														ItemStack _copiedSlotStack = ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi6 ? _mi6.getSlots().get(6).getItem() : ItemStack.EMPTY)).copy();
														_copiedSlotStack.setCount(getAmountInGUISlot(entity, 6));
														_plr.getInventory().placeItemBackInInventory(_slotSyncMenu.getSlots().get(16).getItem().copy());
														_slotSyncMenu.getSlots().get(16).set(_copiedSlotStack);
														_plr.containerMenu.broadcastChanges();
													}
												}
												if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi7 ? _mi7.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(new java.util.function.Supplier<Holder<Enchantment>>() {
													@Override
													public Holder<Enchantment> get() {
														return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")));
													}
												}.get()) != 0 ? 1 : 0) == 1 || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi7 ? _mi7.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(new java.util.function.Supplier<Holder<Enchantment>>() {
													@Override
													public Holder<Enchantment> get() {
														return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")));
													}
												}.get()) != 0 ? 1 : 0) == 1) {
													if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSyncMenu) {
														ItemStack _copiedSlotStack = ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi7 ? _mi7.getSlots().get(7).getItem() : ItemStack.EMPTY)).copy();
														_copiedSlotStack.setCount(getAmountInGUISlot(entity, 7));
														_plr.getInventory().placeItemBackInInventory(_slotSyncMenu.getSlots().get(17).getItem().copy());
														_slotSyncMenu.getSlots().get(17).set(_copiedSlotStack);
														_plr.containerMenu.broadcastChanges();
													}
												}
												// Input slots 0 to 7 are emptied one by one after
												// all the copies, so the three ingredients are used
												// up whether or not an enchanted copy was kept. Slot
												// 8 and outputs 10 to 17 are left as they are.
												if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSyncMenu) {
													_slotSyncMenu.getSlots().get(0).set(ItemStack.EMPTY);
													_plr.containerMenu.broadcastChanges();
												}
												if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSyncMenu) {
													_slotSyncMenu.getSlots().get(1).set(ItemStack.EMPTY);
													_plr.containerMenu.broadcastChanges();
												}
												if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSyncMenu) {
													_slotSyncMenu.getSlots().get(2).set(ItemStack.EMPTY);
													_plr.containerMenu.broadcastChanges();
												}
												if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSyncMenu) {
													_slotSyncMenu.getSlots().get(3).set(ItemStack.EMPTY);
													_plr.containerMenu.broadcastChanges();
												}
												if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSyncMenu) {
													_slotSyncMenu.getSlots().get(4).set(ItemStack.EMPTY);
													_plr.containerMenu.broadcastChanges();
												}
												if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSyncMenu) {
													_slotSyncMenu.getSlots().get(5).set(ItemStack.EMPTY);
													_plr.containerMenu.broadcastChanges();
												}
												if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSyncMenu) {
													_slotSyncMenu.getSlots().get(6).set(ItemStack.EMPTY);
													_plr.containerMenu.broadcastChanges();
												}
												if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSyncMenu) {
													_slotSyncMenu.getSlots().get(7).set(ItemStack.EMPTY);
													_plr.containerMenu.broadcastChanges();
												}
												{
													Entity _ent = entity;
													Scoreboard _sc = _ent.level().getScoreboard();
													// The objective is fetched by its escaped name and,
													// when missing, created as a dummy objective that
													// renders as an integer. As a result, the first run
													// on a world also registers it.
													Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
													if (_so == null)
														_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
													// The score is keyed by the entity's scoreboard name
													// through a name-only holder and set to 0, which
													// creates the entry if the player has none yet. The
													// scoreboard comes from the entity's level, so
													// anything else that reads this objective sees the
													// reset.
													_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
												}
												{
													Entity _ent = entity;
													Scoreboard _sc = _ent.level().getScoreboard();
													// The second objective goes through the same
													// create-if-missing and zeroing steps as the first,
													// under its own escaped name.
													Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
													if (_so == null)
														_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
													// Both objectives are reset before the player
													// variables are written, and together these clear
													// the progress values kept for this step.
													_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
												}
												(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = (double) (0);
												(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
												(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke = (double) 0;
												(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
												(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang = (double) (552);
												(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
												// Each of the three player-variable writes above is
												// followed by markSyncDirty, so the attachment is
												// flagged for syncing; GuFang receives the fixed
												// value 552. The effect is then added only on the
												// server side. It lasts 2 ticks at amplifier 1 with
												// ambient and visible both false, so it shows no
												// particles.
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
	 * Returns the stack size in the given slot of the player's open MenuAccessor menu, or 0 when
	 * the entity is not a player or that menu type is not open. sltid must be a valid index into
	 * getSlots, because the list get throws otherwise.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
			ItemStack itemstack = _mi.getSlots().get(sltid).getItem();
			// When the slot holds a stack, its count is returned as is, which is 0 for an empty
			// stack; this is how the callers above tell an empty slot from a single item.
			if (itemstack != null)
				return itemstack.getCount();
		}
		// This fallback of 0 covers a non-player entity, a different open menu and a null stack
		// alike; the callers cannot tell these cases apart.
		return 0;
	}
}
