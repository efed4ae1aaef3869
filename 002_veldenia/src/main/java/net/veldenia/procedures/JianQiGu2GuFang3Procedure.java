/*
 * Runs one step of a refining process for a player whose PlayerVariables flag LianGu is set. It
 * shares state across three places: the synced PlayerVariables attachment, the per-player dummy
 * score 中途加材料, and the slots of the player's open MenuAccessor menu. Each call counts itself in
 * lg_ke, and while GuFang is 540 every 30th count raises LianGuJinDu by one. Between progress 50
 * and 70 the player can hand in materials; this sets the score to 1 and moves enchanted inputs
 * into holding slots 12 to 17. Reaching 70 without that mark fails the run. Reaching 100 with the
 * mark rolls for either a JIAN_QI_GU_2 product or a failure that returns held items, damages the
 * player and lowers hunpo.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static members; all state lives in the player's attachment, the scoreboard and the
 * open menu, so nothing in the class survives between calls.
 */
public class JianQiGu2GuFang3Procedure {
	/**
	 * Advances the run by one step per call, in a fixed order: call counting, the 100 check, the
	 * material hand-in, then the 70 check. Each later step re-reads the variables that an earlier
	 * step in the same call may have just reset. A null entity returns at once, and an entity
	 * without LianGu is left untouched.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Everything below is gated on LianGu, and both endings clear it, so the run stops
		// advancing after either ending until LianGu is set again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks at amplifier 0 with no ambient flag or particles, and is
			// added only on the server side. Since it is reapplied on every call, it stays only
			// while calls keep arriving.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke counts calls whether or not GuFang matches below, so with any other GuFang
				// value it keeps climbing and is never reset here.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Exact comparison of a double against 540.0; only this value lets progress advance in
			// this procedure.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 540.0) {
				// lg_ke / 20 >= 1.5 is the same as lg_ke >= 30. Starting from 0, the 30th call
				// makes lg_ke 30, and 30 / 20 = 1.5, so progress gains 1 and the counter restarts
				// at 0. Reaching progress 100 therefore takes 3000 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0.0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Progress rises from 0 in steps of 1, so it lands exactly on 100 and this
				// equality matches. The run state is cleared before the outcome is decided, so the
				// 50-to-70 and 70 checks later in this same call see progress 0 and do nothing.
				// With no hand-in mark, the run simply ends here with no product and no penalty.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100.0) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// the "中途加材料" score marks that ingredients were added mid-refinement
					if (getEntityScore("中途加材料", entity) == 1) {
						// The success chance is 0.8, plus 0.002 per liupai_liandao point, plus
						// 0.01 per LianGuChengGongLv point. For example, liupai_liandao 10 and
						// LianGuChengGongLv 5 give 0.8 + 0.02 + 0.05 = 0.87. Once the sum reaches
						// 1, every roll succeeds, because Math.random() is always below 1.
						if (Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// Slot 0 is emptied only when its item carries the ben_ming_gu
							// enchantment. A non-player or another menu type reads as an empty
							// stack with level 0, so nothing is cleared. getOrThrow throws if that
							// enchantment key is not registered.
							if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mfndck2 ? _mfndck2.getSlots().get(0).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mlatch3) {
									_mlatch3.getSlots().get(0).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							// Without an open MenuAccessor menu, the slot steps are skipped, but
							// the message, the liupai_liandao gain and the score reset below still
							// run.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _modSlotManager) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_modSlotManager.getSlots().get(9).getItem().isEmpty())
									_modSlotManager.getSlots().get(9).set(new ItemStack(VeldeniaModItems.JIAN_QI_GU_2.get()).copy());
								else
									ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(VeldeniaModItems.JIAN_QI_GU_2.get()).copy());
								_player.containerMenu.broadcastChanges();
							}
							// Messages are sent only from the server side, the same guard used for
							// the effect.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 2 to liupai_liandao, which raises the chance
								// of later rolls by 0.004.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
								_vars.markSyncDirty();
							}
							{
								// Creates the dummy objective if it is missing, then sets this
								// entity's score to 0 so the next run starts with no hand-in mark.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, the held items in slots 10 to 17 are consumed rather
							// than returned.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _modSlotManager) {
								_modSlotManager.getSlots().get(10).set(ItemStack.EMPTY);
								_modSlotManager.getSlots().get(11).set(ItemStack.EMPTY);
								_modSlotManager.getSlots().get(12).set(ItemStack.EMPTY);
								_modSlotManager.getSlots().get(13).set(ItemStack.EMPTY);
								_modSlotManager.getSlots().get(14).set(ItemStack.EMPTY);
								_modSlotManager.getSlots().get(15).set(ItemStack.EMPTY);
								_modSlotManager.getSlots().get(16).set(ItemStack.EMPTY);
								_modSlotManager.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// A failed roll hands each held slot from 10 to 17 back to the player
							// as a copy of the whole stack, since getAmountInGUISlot reads that
							// same slot's count. A slot outside a MenuAccessor menu reads as empty
							// with count 0.
							if (entity instanceof Player _plr)
								ItemHandlerHelper.giveItemToPlayer(_plr,
										(entity instanceof Player _plrCldItm && _plrCldItm.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menIntSlCld ? _menIntSlCld.getSlots().get(10).getItem() : ItemStack.EMPTY).copyWithCount(getAmountInGUISlot(entity, 10)));
							if (entity instanceof Player _plr)
								ItemHandlerHelper.giveItemToPlayer(_plr,
										(entity instanceof Player _plrCldItm && _plrCldItm.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menIntSlCld ? _menIntSlCld.getSlots().get(11).getItem() : ItemStack.EMPTY).copyWithCount(getAmountInGUISlot(entity, 11)));
							if (entity instanceof Player _plr)
								ItemHandlerHelper.giveItemToPlayer(_plr,
										(entity instanceof Player _plrCldItm && _plrCldItm.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menIntSlCld ? _menIntSlCld.getSlots().get(12).getItem() : ItemStack.EMPTY).copyWithCount(getAmountInGUISlot(entity, 12)));
							if (entity instanceof Player _plr)
								ItemHandlerHelper.giveItemToPlayer(_plr,
										(entity instanceof Player _plrCldItm && _plrCldItm.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menIntSlCld ? _menIntSlCld.getSlots().get(13).getItem() : ItemStack.EMPTY).copyWithCount(getAmountInGUISlot(entity, 13)));
							if (entity instanceof Player _plr)
								ItemHandlerHelper.giveItemToPlayer(_plr,
										(entity instanceof Player _plrCldItm && _plrCldItm.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menIntSlCld ? _menIntSlCld.getSlots().get(14).getItem() : ItemStack.EMPTY).copyWithCount(getAmountInGUISlot(entity, 14)));
							if (entity instanceof Player _plr)
								ItemHandlerHelper.giveItemToPlayer(_plr,
										(entity instanceof Player _plrCldItm && _plrCldItm.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menIntSlCld ? _menIntSlCld.getSlots().get(15).getItem() : ItemStack.EMPTY).copyWithCount(getAmountInGUISlot(entity, 15)));
							if (entity instanceof Player _plr)
								ItemHandlerHelper.giveItemToPlayer(_plr,
										(entity instanceof Player _plrCldItm && _plrCldItm.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menIntSlCld ? _menIntSlCld.getSlots().get(16).getItem() : ItemStack.EMPTY).copyWithCount(getAmountInGUISlot(entity, 16)));
							if (entity instanceof Player _plr)
								ItemHandlerHelper.giveItemToPlayer(_plr,
										(entity instanceof Player _plrCldItm && _plrCldItm.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menIntSlCld ? _menIntSlCld.getSlots().get(17).getItem() : ItemStack.EMPTY).copyWithCount(getAmountInGUISlot(entity, 17)));
							// Emptied only after all eight copies above have been given, because
							// clearing first would hand back empty stacks.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _modSlotManager) {
								_modSlotManager.getSlots().get(10).set(ItemStack.EMPTY);
								_modSlotManager.getSlots().get(11).set(ItemStack.EMPTY);
								_modSlotManager.getSlots().get(12).set(ItemStack.EMPTY);
								_modSlotManager.getSlots().get(13).set(ItemStack.EMPTY);
								_modSlotManager.getSlots().get(14).set(ItemStack.EMPTY);
								_modSlotManager.getSlots().get(15).set(ItemStack.EMPTY);
								_modSlotManager.getSlots().get(16).set(ItemStack.EMPTY);
								_modSlotManager.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Generic damage of zhuanshu times 10; for example, zhuanshu 3 deals
							// 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo instead of being reduced from its
								// current value. With zuida_hunpo 100 and zhuanshu 3, hunpo ends
								// at 70 no matter how much remained before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// The same score reset as on success, so a failed roll also clears
								// the hand-in mark.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Skipped once materials have been accepted, so the hand-in happens at most once
				// per run. The progress window below is read after any reset made earlier in this
				// call.
				if (getEntityScore("中途加材料", entity) != 1) {
					// Materials are accepted only while progress is between 50 and 70 inclusive.
					// Slot 3 must hold exactly 30 GUCAIYUANSHI, slot 4 exactly one stone sword,
					// and slots 5 to 7 must be empty. Any other count rejects them.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50.0 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70.0
							&& ((entity instanceof Player _plrCldItm && _plrCldItm.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menIntSlCld ? _menIntSlCld.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
									&& getAmountInGUISlot(entity, 3) == 30
									&& (entity instanceof Player _plrCldItm && _plrCldItm.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menIntSlCld ? _menIntSlCld.getSlots().get(4).getItem() : ItemStack.EMPTY)
											.getItem() == Items.STONE_SWORD
									&& getAmountInGUISlot(entity, 4) == 1 && (entity instanceof Player _plrCldItm && _plrCldItm.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menIntSlCld ? _menIntSlCld.getSlots().get(5).getItem() : ItemStack.EMPTY)
											.getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 5) == 0 && (entity instanceof Player _plrCldItm && _plrCldItm.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menIntSlCld ? _menIntSlCld.getSlots().get(6).getItem() : ItemStack.EMPTY)
											.getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 6) == 0
									&& (entity instanceof Player _plrCldItm && _plrCldItm.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menIntSlCld ? _menIntSlCld.getSlots().get(7).getItem() : ItemStack.EMPTY)
											.getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 7) == 0) == true) {
						{
							// The mark is written before the 70 check later in this call, so a
							// hand-in at exactly progress 70 is seen there and avoids the timeout
							// failure.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料");
							if (_so == null)
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// Slot 2 is not part of the acceptance test. If its item has ben_ming_gu
						// or lian_gu_shi_bao_liu, it moves to slot 12 with its full count and slot
						// 2 is emptied; otherwise it stays where it is.
						if ((entity instanceof Player _plrCldItm && _plrCldItm.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menIntSlCld ? _menIntSlCld.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| (entity instanceof Player _plrCldItm && _plrCldItm.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menIntSlCld ? _menIntSlCld.getSlots().get(2).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _modSlotManager) {
								_modSlotManager.getSlots().get(12)
										.set((entity instanceof Player _plrCldItm && _plrCldItm.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menIntSlCld ? _menIntSlCld.getSlots().get(2).getItem() : ItemStack.EMPTY).copyWithCount(getAmountInGUISlot(entity, 2)));
								_modSlotManager.getSlots().get(2).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slots 3 to 7 follow the same enchantment rule and are kept in slots 13
						// to 17 in order, so slot 3 goes to 13 and slot 7 goes to 17. Each kept
						// copy overwrites whatever the target slot held, and this step never fills
						// slots 10 or 11.
						if ((entity instanceof Player _plrCldItm && _plrCldItm.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menIntSlCld ? _menIntSlCld.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| (entity instanceof Player _plrCldItm && _plrCldItm.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menIntSlCld ? _menIntSlCld.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _modSlotManager) {
								_modSlotManager.getSlots().get(13)
										.set((entity instanceof Player _plrCldItm && _plrCldItm.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menIntSlCld ? _menIntSlCld.getSlots().get(3).getItem() : ItemStack.EMPTY).copyWithCount(getAmountInGUISlot(entity, 3)));
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldItm && _plrCldItm.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menIntSlCld ? _menIntSlCld.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| (entity instanceof Player _plrCldItm && _plrCldItm.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menIntSlCld ? _menIntSlCld.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _modSlotManager) {
								_modSlotManager.getSlots().get(14)
										.set((entity instanceof Player _plrCldItm && _plrCldItm.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menIntSlCld ? _menIntSlCld.getSlots().get(4).getItem() : ItemStack.EMPTY).copyWithCount(getAmountInGUISlot(entity, 4)));
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldItm && _plrCldItm.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menIntSlCld ? _menIntSlCld.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| (entity instanceof Player _plrCldItm && _plrCldItm.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menIntSlCld ? _menIntSlCld.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _modSlotManager) {
								_modSlotManager.getSlots().get(15)
										.set((entity instanceof Player _plrCldItm && _plrCldItm.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menIntSlCld ? _menIntSlCld.getSlots().get(5).getItem() : ItemStack.EMPTY).copyWithCount(getAmountInGUISlot(entity, 5)));
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldItm && _plrCldItm.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menIntSlCld ? _menIntSlCld.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| (entity instanceof Player _plrCldItm && _plrCldItm.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menIntSlCld ? _menIntSlCld.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _modSlotManager) {
								_modSlotManager.getSlots().get(16)
										.set((entity instanceof Player _plrCldItm && _plrCldItm.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menIntSlCld ? _menIntSlCld.getSlots().get(6).getItem() : ItemStack.EMPTY).copyWithCount(getAmountInGUISlot(entity, 6)));
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldItm && _plrCldItm.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menIntSlCld ? _menIntSlCld.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| (entity instanceof Player _plrCldItm && _plrCldItm.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menIntSlCld ? _menIntSlCld.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _modSlotManager) {
								_modSlotManager.getSlots().get(17)
										.set((entity instanceof Player _plrCldItm && _plrCldItm.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menIntSlCld ? _menIntSlCld.getSlots().get(7).getItem() : ItemStack.EMPTY).copyWithCount(getAmountInGUISlot(entity, 7)));
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slots 3 to 7 are consumed here whether or not they were kept above. Slot
						// 2 is emptied above only when it was kept.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _modSlotManager) {
							_modSlotManager.getSlots().get(3).set(ItemStack.EMPTY);
							_modSlotManager.getSlots().get(4).set(ItemStack.EMPTY);
							_modSlotManager.getSlots().get(5).set(ItemStack.EMPTY);
							_modSlotManager.getSlots().get(6).set(ItemStack.EMPTY);
							_modSlotManager.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Timeout failure: progress reached 70 without the hand-in mark. Progress would
				// stay at 70 for 30 calls, but the reset at the end of this block drops it to 0 on
				// the first of them, so the failure fires once.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70.0 && getEntityScore("中途加材料", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Unlike the failure after the roll, this loop handles one slot at a time: it
					// copies the stack, gives the copy back, then empties the slot. The copy is
					// taken before the slot is cleared.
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
						// Ends the run the same way as reaching 100. LianGu becomes false, which
						// stops all further steps until it is set again.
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
	 * Returns 0 when the objective does not exist, so a world where it was never created reads as
	 * no hand-in. Otherwise it looks the entity up by scoreboard name, creating an entry that
	 * starts at 0 if none exists.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the stack count in the given slot of the player's open menu. Non-players, menus that
	 * are not MenuAccessor, and empty slots all give 0. The index is passed straight to the slot
	 * list, so the menu needs at least 18 slots for the indices used above.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null) {
				return stack.getCount();
			}
		}
		return 0;
	}
}
