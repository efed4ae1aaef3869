/*
 * Runs a timed crafting process in a mod menu that turns a YU_LANG_GU_3 plus materials into a
 * YU_LANG_GU_4, and is meant to be called repeatedly while the player's LianGu flag is set. The
 * run state lives in per-player attachment variables. lg_ke counts calls, LianGuJinDu is progress
 * from 0 to 100, GuFang selects the recipe (283 here) and LianGu marks a run as active. Two
 * scoreboard objectives record whether each material batch was accepted: batch one is read from
 * menu slots 0-7 while progress is 20-40, batch two while it is 50-70. Reaching 40 or 70 without
 * that batch fails the run, and reaching 100 rolls for success, which places the product in slot
 * 9, or hands back the items held in slots 10-17 on failure. The two private helpers read a score
 * and a slot count for these checks, returning 0 when the objective or menu is absent.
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
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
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
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Sizhuanyulanggu2Procedure {
	/**
	 * Each call advances progress by at most one step and keeps nothing in this class between
	 * calls; all state goes through the attachment variables and the scoreboard. Slot work only
	 * happens when the entity is a Player whose open containerMenu implements MenuAccessor;
	 * otherwise slot reads yield EMPTY or 0 and slot writes are skipped.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing below runs unless a run is active; LianGu is cleared again by every path here
		// that ends a run, namely completion at 100 and the failures at progress 40 and 70.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// The effect lasts 10 ticks at amplifier 0, not ambient and without visible particles,
			// so it only stays on while calls keep renewing it; it is applied on the server side
			// only.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke grows on every call while LianGu is set, even when GuFang is not 283, and
				// in this file it is only reset when it crosses the 1.5 threshold below.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1.0;
				_vars.markSyncDirty();
			}
			// GuFang 283 selects this recipe; with any other value the run only accumulates lg_ke
			// here and none of the progress, batch or failure logic applies.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 283.0) {
				// lg_ke / 20 >= 1.5 means lg_ke >= 30, so once lg_ke has been reset progress rises
				// by 1 every 30 calls. For example, lg_ke 29 gives 1.45 and waits, while 30 gives
				// 1.5 and advances. Going from 0 to 100 therefore takes about 3000 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0.0;
						// Within this file progress only moves in whole steps of 1.0 from 0, which
						// is what lets the exact == comparisons on 40, 70 and 100 below match.
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1.0;
						_vars.markSyncDirty();
					}
				}
				// Completion check. The three variables are reset before the roll, so the batch
				// and failure checks later in this same call see progress 0 and cannot fire.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100.0) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both mid-craft material batches must have been added
					if ((getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1)) {
						// The success chance is 0.4, plus 0.0005 per liupai_liandao point, plus
						// 0.01 per LianGuChengGongLv point, compared with Math.random() in [0, 1).
						// For example, liupai_liandao 200 and LianGuChengGongLv 10 give 0.4 + 0.1
						// + 0.1 = 0.6. A sum of 1 or more always succeeds.
						if (Math.random() < 0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The product is only placed when the open menu implements
							// MenuAccessor; the reward, message and score resets below run either
							// way.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemLeft) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_LANG_GU_4.get()).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_slotItemLeft.getSlots().get(9).getItem().isEmpty())
									_slotItemLeft.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges pushes the edited slots to the client's copy of
								// the menu; every block in this method that writes slots calls it
								// after its writes.
								_player.containerMenu.broadcastChanges();
							}
							// Result messages are sent from the server side only and go to chat,
							// since the overlay flag is false.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success raises liupai_liandao by 8, which adds 8 × 0.0005 =
								// 0.004 to the success chance of later runs.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8.0;
								_vars.markSyncDirty();
							}
							{
								// Both batch scores go back to 0 after a success, so the next run
								// must add both batches again; the objective is created first if
								// it does not exist yet.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								// The score is stored under the entity's scoreboard name, which is
								// the same key getEntityScore reads.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// Slots 10-17 hold the items kept from batch one; after a success they
							// are cleared rather than returned, so they are used up by the craft.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemSets) {
								_slotItemSets.getSlots().get(10).set(ItemStack.EMPTY);
								_slotItemSets.getSlots().get(11).set(ItemStack.EMPTY);
								_slotItemSets.getSlots().get(12).set(ItemStack.EMPTY);
								_slotItemSets.getSlots().get(13).set(ItemStack.EMPTY);
								_slotItemSets.getSlots().get(14).set(ItemStack.EMPTY);
								_slotItemSets.getSlots().get(15).set(ItemStack.EMPTY);
								_slotItemSets.getSlots().get(16).set(ItemStack.EMPTY);
								_slotItemSets.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On failure the kept items in slots 10-17 are returned to the player
							if (entity instanceof Player _player3) {
								// Each of these eight blocks copies the stack in one of slots
								// 10-17 and gives the copy to the player. All copies are made
								// before the clearing block below, which is why that block must
								// stay after all eight.
								ItemStack _copyItemLeft = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItem ? _slotItem.getSlots().get(10).getItem() : ItemStack.EMPTY)
										.copy();
								// Setting the count from getAmountInGUISlot repeats the stack's
								// own count; when the menu is not a MenuAccessor the copy is EMPTY
								// and the count is 0.
								_copyItemLeft.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player3, _copyItemLeft);
							}
							if (entity instanceof Player _player3) {
								ItemStack _copyItemLeft = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItem ? _slotItem.getSlots().get(11).getItem() : ItemStack.EMPTY)
										.copy();
								_copyItemLeft.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player3, _copyItemLeft);
							}
							if (entity instanceof Player _player3) {
								ItemStack _copyItemLeft = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItem ? _slotItem.getSlots().get(12).getItem() : ItemStack.EMPTY)
										.copy();
								_copyItemLeft.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player3, _copyItemLeft);
							}
							if (entity instanceof Player _player3) {
								ItemStack _copyItemLeft = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItem ? _slotItem.getSlots().get(13).getItem() : ItemStack.EMPTY)
										.copy();
								_copyItemLeft.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player3, _copyItemLeft);
							}
							if (entity instanceof Player _player3) {
								ItemStack _copyItemLeft = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItem ? _slotItem.getSlots().get(14).getItem() : ItemStack.EMPTY)
										.copy();
								_copyItemLeft.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player3, _copyItemLeft);
							}
							if (entity instanceof Player _player3) {
								ItemStack _copyItemLeft = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItem ? _slotItem.getSlots().get(15).getItem() : ItemStack.EMPTY)
										.copy();
								_copyItemLeft.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player3, _copyItemLeft);
							}
							if (entity instanceof Player _player3) {
								ItemStack _copyItemLeft = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItem ? _slotItem.getSlots().get(16).getItem() : ItemStack.EMPTY)
										.copy();
								_copyItemLeft.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player3, _copyItemLeft);
							}
							if (entity instanceof Player _player3) {
								ItemStack _copyItemLeft = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItem ? _slotItem.getSlots().get(17).getItem() : ItemStack.EMPTY)
										.copy();
								_copyItemLeft.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player3, _copyItemLeft);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemSets) {
								_slotItemSets.getSlots().get(10).set(ItemStack.EMPTY);
								_slotItemSets.getSlots().get(11).set(ItemStack.EMPTY);
								_slotItemSets.getSlots().get(12).set(ItemStack.EMPTY);
								_slotItemSets.getSlots().get(13).set(ItemStack.EMPTY);
								_slotItemSets.getSlots().get(14).set(ItemStack.EMPTY);
								_slotItemSets.getSlots().get(15).set(ItemStack.EMPTY);
								_slotItemSets.getSlots().get(16).set(ItemStack.EMPTY);
								_slotItemSets.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// A failure costs health scaled by zhuanshu; with zhuanshu 3 the
							// entity takes 30 generic damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo rather than lowered from its
								// current value. For example, zuida_hunpo 100 and zhuanshu 3 leave
								// hunpo at 70, whatever it was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// The batch scores are reset after a failed roll too, so a new run
								// starts with neither batch counted.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// First mid-craft material batch, accepted between progress 20 and 40
				if ((getEntityScore("中途加材料1", entity) != 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40
						&& ((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 0) == 0
								&& ((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 1) == 0)
								&& ((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 2) == 0)
								&& ((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.YU_LANG_GU_3.get()
										&& getAmountInGUISlot(entity, 3) == 1)
								&& ((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()
										&& getAmountInGUISlot(entity, 4) == 64)
								&& ((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANLANGWANGROU.get()
										&& getAmountInGUISlot(entity, 5) == 10)
								&& ((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.QQIANSHOUWANGLANGPI.get()
										&& getAmountInGUISlot(entity, 6) == 10)
								&& ((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.QQIANSHOUWANGLANGYAN.get()
										&& getAmountInGUISlot(entity, 7) == 10))) ? true : false)) {
					{
						// Batch one needs slots 0-2 empty, one YU_LANG_GU_3 in slot 3, exactly 64
						// GUCAIXIANXUE in slot 4, and exactly 10 each of QIANLANGWANGROU,
						// QQIANSHOUWANGLANGPI and QQIANSHOUWANGLANGYAN in slots 5-7. Counts must
						// match exactly, so 11 in a slot is rejected, and an empty slot must both
						// be AIR and have count 0.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料1");
						if (_so == null)
							_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// Score 1 marks batch one as accepted; because the condition requires a
						// score other than 1, calls later in the same window skip it.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Items enchanted with ben_ming_gu or lian_gu_shi_bao_liu are kept in slots 13-17
					if ((((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? true
							: false) == true
							|| (((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? true
									: false) == true) {
						// The copy is made before slots 0-7 are cleared at the end of this block.
						// ItemStack.copy keeps the stack's components, so the enchantment stays on
						// the kept item. Kept stacks map slot n to slot n + 10, from 3 → 13 up to
						// 7 → 17; an unenchanted stack is not copied and is used up when slots 0-7
						// are cleared.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemSets0) {
							ItemStack _copyItemLeft0 = (entity instanceof Player _plrSlotItem0 ? _plrSlotItem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem0.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
									.copy();
							_copyItemLeft0.setCount(getAmountInGUISlot(entity, 3));
							// Setting slot 13 replaces whatever it held rather than merging with
							// it.
							_slotItemSets0.getSlots().get(13).set(_copyItemLeft0);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same keep rule for slot 4, copied into slot 14.
					if ((((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? true
							: false) == true
							|| (((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? true
									: false) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemSets1) {
							ItemStack _copyItemLeft1 = (entity instanceof Player _plrSlotItem1 ? _plrSlotItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem1.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
									.copy();
							_copyItemLeft1.setCount(getAmountInGUISlot(entity, 4));
							_slotItemSets1.getSlots().get(14).set(_copyItemLeft1);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same keep rule for slot 5, copied into slot 15.
					if ((((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? true
							: false) == true
							|| (((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? true
									: false) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemSets2) {
							ItemStack _copyItemLeft2 = (entity instanceof Player _plrSlotItem2 ? _plrSlotItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem2.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
									.copy();
							_copyItemLeft2.setCount(getAmountInGUISlot(entity, 5));
							_slotItemSets2.getSlots().get(15).set(_copyItemLeft2);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same keep rule for slot 6, copied into slot 16.
					if ((((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? true
							: false) == true
							|| (((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? true
									: false) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemSets3) {
							ItemStack _copyItemLeft3 = (entity instanceof Player _plrSlotItem3 ? _plrSlotItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem3.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
									.copy();
							_copyItemLeft3.setCount(getAmountInGUISlot(entity, 6));
							_slotItemSets3.getSlots().get(16).set(_copyItemLeft3);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same keep rule for slot 7, copied into slot 17.
					if ((((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? true
							: false) == true
							|| (((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? true
									: false) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemSets4) {
							ItemStack _copyItemLeft4 = (entity instanceof Player _plrSlotItem4 ? _plrSlotItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem4.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
									.copy();
							_copyItemLeft4.setCount(getAmountInGUISlot(entity, 7));
							_slotItemSets4.getSlots().get(17).set(_copyItemLeft4);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Clearing slots 0-7 consumes the batch; it must come after the keep copies
					// above, which still read slots 3-7.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemSets) {
						_slotItemSets.getSlots().get(0).set(ItemStack.EMPTY);
						_slotItemSets.getSlots().get(1).set(ItemStack.EMPTY);
						_slotItemSets.getSlots().get(2).set(ItemStack.EMPTY);
						_slotItemSets.getSlots().get(3).set(ItemStack.EMPTY);
						_slotItemSets.getSlots().get(4).set(ItemStack.EMPTY);
						_slotItemSets.getSlots().get(5).set(ItemStack.EMPTY);
						_slotItemSets.getSlots().get(6).set(ItemStack.EMPTY);
						_slotItemSets.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Second mid-craft material batch, accepted between progress 50 and 70
				if ((getEntityScore("中途加材料2", entity) != 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& ((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 0) == 64
								&& ((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 1) == 64)
								&& ((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 2) == 64)
								&& ((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
								&& ((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
								&& ((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
								&& ((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
								&& ((entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0))) ? true : false)) {
					{
						// Batch two needs exactly 64 GUCAIYUANSHI in each of slots 0-2 and slots
						// 3-7 empty, and it has no keep step, so all of its materials are used up.
						// Score 1 marks it as accepted, so calls later in the 50-70 window skip
						// it.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料2");
						if (_so == null)
							_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Clearing slots 0-7 after setting the score consumes the three stacks, 192
					// items in total.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemSets) {
						_slotItemSets.getSlots().get(0).set(ItemStack.EMPTY);
						_slotItemSets.getSlots().get(1).set(ItemStack.EMPTY);
						_slotItemSets.getSlots().get(2).set(ItemStack.EMPTY);
						_slotItemSets.getSlots().get(3).set(ItemStack.EMPTY);
						_slotItemSets.getSlots().get(4).set(ItemStack.EMPTY);
						_slotItemSets.getSlots().get(5).set(ItemStack.EMPTY);
						_slotItemSets.getSlots().get(6).set(ItemStack.EMPTY);
						_slotItemSets.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Missing a material batch by the end of its window fails the craft
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					// This check follows batch-one acceptance within the same call, so a batch
					// placed while progress is exactly 40 is accepted first and the run does not
					// fail. Progress would stay at 40 for up to 30 calls, but the reset at the end
					// of this block means the failure fires only once.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Each slot from 10 to 17 is copied, given to the player and then emptied, in
					// that order; the copy keeps the stack's count.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Ending the run leaves GuFang 0 and LianGu false, so later calls do
						// nothing until both are set again.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// Counterpart for batch two: a batch accepted at exactly progress 70 is checked
				// earlier in the same call and prevents this failure.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					// Same penalty as the other failures: zhuanshu × 10 damage, and hunpo set to
					// zuida_hunpo minus that amount.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Each kept stack is returned before its slot is emptied, so no item is
						// lost between the give and the clear.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Looks the entity up by its scoreboard name in the named objective and returns its value, or
	 * 0 when the objective does not exist. The batch checks therefore treat a missing objective
	 * the same as a batch not yet added.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		Objective _scoreboardObjective = _scoreboard.getObjective(score);
		if (_scoreboardObjective != null)
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the count of the stack in the given slot of the open menu, or 0 when the entity is
	 * not a Player or its open menu does not implement MenuAccessor. The empty-slot checks rely on
	 * this count being 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack itemstack = _menu.getSlots().get(sltid).getItem();
			if (itemstack != null)
				return itemstack.getCount();
		}
		// Also reached when the slot's stack is null, so callers always get a number.
		return 0;
	}
}
