/*
 * Advances a timed, multi-stage crafting run kept in the player's attached variables, one step per
 * call of execute. While LianGu is true and GuFang is 379, the call counter lg_ke drives the
 * progress value LianGuJinDu up one point at a time. Inside the progress windows 20-40 and 50-70,
 * the open menu's slots 0-7 are checked against two fixed material sets, and a match is recorded
 * as a score of 1 on a scoreboard objective. Reaching 40 or 70 without the matching score fails
 * the run. Reaching 100 with the scores on 中途加材料1 and 中途加材料2 both at 1 rolls for the product.
 * Slots 10-17 hold materials kept back from the first set; failure returns them to the player and
 * success empties them.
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
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static members, with execute as the single entry point and two private readers that
 * fall back to 0.
 */
public class LongLiGuGuFang2Procedure {
	/**
	 * Does nothing for a null entity or when LianGu is false. Player-only steps (slots, chat
	 * messages, item transfers) are skipped for other entities. The variable updates, damage and
	 * scoreboard writes still apply to whatever entity is passed in.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// LianGu is the on switch for the whole run. Each of the three ending paths below
		// (progress 100, the failure at 40 and the failure at 70) sets it back to false.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// The effect lasts 10 ticks at amplifier 0, with ambient and visible both false. It is
			// reapplied on each call while LianGu holds, so it lapses soon after calls stop. It is
			// added only on the server side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke counts calls while LianGu is on, whether or not GuFang matches. It is the
				// clock that moves progress.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = _vars.lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only GuFang 379 is handled. Every check below sits inside this single test, so
			// clearing GuFang later in the same call does not stop the remaining checks from
			// running.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 379) {
				// If lg_ke is a floating type, this fires once lg_ke reaches 30 (30 / 20 = 1.5).
				// With integer division the quotient first reaches 1.5 at 40, where 40 / 20 = 2.
				// Either way progress rises by one per firing, so it lands on every whole value in
				// turn, including exactly 40, 70 and 100.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Resetting lg_ke restarts the interval, so each progress point costs the
						// same number of calls.
						_vars.lg_ke = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = _vars.LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Run end. Progress, GuFang and LianGu are cleared before the outcome is decided,
				// so the run stops advancing whatever happens next. If either score tested below
				// is not 1, nothing is given, nobody is hurt and slots 10-17 keep their contents.
				// The checks further down still run in this call, but with progress now 0 none of
				// their values match.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// getEntityScore gives 0 for a missing objective, so a run in which either
					// objective was never created fails this test.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// The success chance is 0.2 + liupai_liandao * 0.00025 + LianGuChengGongLv
						// * 0.01. For liupai_liandao 400 and LianGuChengGongLv 10 it is 0.2 + 0.1
						// + 0.1 = 0.4. Because Math.random() is always below 1, a sum of 1 or more
						// always succeeds.
						if (Math.random() < 0.2 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.00025 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu) {
								// The product is built fresh with a count of one. It is only
								// placed when the entity is a Player with the mod's menu open;
								// otherwise no product is given, although the rest of the success
								// path still runs.
								ItemStack _setstack = new ItemStack((VeldeniaModItems.LONGLIGU.get())).copy();
								_setstack.setCount(1);
								if ((_slotsMenu.getSlots().get(9)).getItem().isEmpty())
									(_slotsMenu.getSlots().get(9)).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the changed slots to the client viewing
								// this menu. Each slot edit in this method is followed by one.
								_player.containerMenu.broadcastChanges();
							}
							// Passing false to displayClientMessage puts the text in chat rather
							// than the action bar. The message is sent only from the server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 20 to liupai_liandao, raising the chance of
								// later runs by 20 * 0.00025 = 0.005.
								_vars.liupai_liandao = _vars.liupai_liandao + 20;
								_vars.markSyncDirty();
							}
							{
								// Sets this entity's score on the named objective to 0, first
								// creating the objective as a dummy integer objective when it is
								// absent. The next run therefore starts with the score at 0.
								Scoreboard _sc = entity.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								// The score is keyed by ScoreHolder.forNameOnly on the entity's
								// scoreboard name, the same holder getEntityScore reads.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
							}
							{
								Scoreboard _sc = entity.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
							}
							// On success the stacks held back in slots 10-17 are used up by
							// emptying them, without returning anything.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu) {
								(_slotsMenu.getSlots().get(10)).set(ItemStack.EMPTY);
								(_slotsMenu.getSlots().get(11)).set(ItemStack.EMPTY);
								(_slotsMenu.getSlots().get(12)).set(ItemStack.EMPTY);
								(_slotsMenu.getSlots().get(13)).set(ItemStack.EMPTY);
								(_slotsMenu.getSlots().get(14)).set(ItemStack.EMPTY);
								(_slotsMenu.getSlots().get(15)).set(ItemStack.EMPTY);
								(_slotsMenu.getSlots().get(16)).set(ItemStack.EMPTY);
								(_slotsMenu.getSlots().get(17)).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// Failure returns each of slots 10-17 to the player as a copy carrying
							// the slot's count. getAmountInGUISlot reads the same slot, so the
							// count matches the copied stack, and an empty slot yields an empty
							// copy.
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr10 && _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi10) ? _mi10.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr11 && _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi11) ? _mi11.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr12 && _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi12) ? _mi12.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr13 && _plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi13) ? _mi13.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr14 && _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi14) ? _mi14.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr15 && _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi15) ? _mi15.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr16 && _plr16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi16) ? _mi16.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr17 && _plr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi17) ? _mi17.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are emptied only after all eight copies have been handed
							// out, because each copy reads its slot's contents.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu) {
								(_slotsMenu.getSlots().get(10)).set(ItemStack.EMPTY);
								(_slotsMenu.getSlots().get(11)).set(ItemStack.EMPTY);
								(_slotsMenu.getSlots().get(12)).set(ItemStack.EMPTY);
								(_slotsMenu.getSlots().get(13)).set(ItemStack.EMPTY);
								(_slotsMenu.getSlots().get(14)).set(ItemStack.EMPTY);
								(_slotsMenu.getSlots().get(15)).set(ItemStack.EMPTY);
								(_slotsMenu.getSlots().get(16)).set(ItemStack.EMPTY);
								(_slotsMenu.getSlots().get(17)).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Generic damage of zhuanshu * 1000, for example 3000 when zhuanshu is
							// 3. holderOrThrow throws if the generic damage type is missing from
							// the world's registry.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 1000));
							{
								// hunpo is set, not reduced: the result is zuida_hunpo - zhuanshu
								// * 10 whatever hunpo was before. For example, with zuida_hunpo
								// 100 and zhuanshu 3 it becomes 70.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo
										- entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Failure resets both objectives exactly as success does, so
								// either outcome leaves the next run with both scores at 0.
								Scoreboard _sc = entity.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
							}
							{
								Scoreboard _sc = entity.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// First materials window. It is taken at most once per score, while progress is 20
				// to 40 and the score on 中途加材料1 is not already 1. Slots 0-2 must be empty (air
				// item and count 0), slots 3 and 4 must each hold exactly one named item, and
				// slots 5-7 exactly 20 each. For an entity without the menu, every slot reads as
				// ItemStack.EMPTY, which passes the empty tests but fails slot 3.
				if (!(getEntityScore("中途加材料1", entity) == 1) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 20
						&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 40
						&& ((entity instanceof Player _plr18 && _plr18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi18 ? _mi18.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 0) == 0)
						&& ((entity instanceof Player _plr19 && _plr19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi19 ? _mi19.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 1) == 0)
						&& ((entity instanceof Player _plr20 && _plr20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi20 ? _mi20.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 2) == 0)
						&& ((entity instanceof Player _plr21 && _plr21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi21 ? _mi21.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LEIDIANLANGLIGU.get()
								&& getAmountInGUISlot(entity, 3) == 1)
						&& ((entity instanceof Player _plr22 && _plr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi22 ? _mi22.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LIEYANXIONGLIGU.get()
								&& getAmountInGUISlot(entity, 4) == 1)
						&& ((entity instanceof Player _plr23 && _plr23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi23 ? _mi23.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WANSHOUWANGHUROU.get()
								&& getAmountInGUISlot(entity, 5) == 20)
						&& ((entity instanceof Player _plr24 && _plr24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi24 ? _mi24.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WAN_SHOUWANGXIONGPI.get()
								&& getAmountInGUISlot(entity, 6) == 20)
						&& ((entity instanceof Player _plr25 && _plr25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi25 ? _mi25.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WANLANGWUROU.get()
								&& getAmountInGUISlot(entity, 7) == 20)) ? 1 : 0) == 1) {
					{
						// Records the match by setting the score to 1 on the named objective,
						// creating the objective when it is absent.
						Scoreboard _sc = entity.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(1);
					}
					// A material in slot 3 carrying either the ben_ming_gu or the
					// lian_gu_shi_bao_liu enchantment at any nonzero level is copied into slot 13,
					// ten slots higher. getOrThrow throws if either enchantment is not in the
					// registry. Slots 4-7 follow the same rule into slots 14-17 below.
					if (((((entity instanceof Player _plr26 && _plr26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi26 ? _mi26.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? 1
							: 0) == 1
							|| (((entity instanceof Player _plr27 && _plr27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi27 ? _mi27.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world
									.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0)
									? 1
									: 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu) {
						ItemStack _setstack = (entity instanceof Player _plr28 && _plr28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi28 ? _mi28.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
						// Slot 3 must hold exactly one item to get this far, so the copy placed in
						// slot 13 has a count of 1.
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						(_slotsMenu.getSlots().get(13)).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (((((entity instanceof Player _plr29 && _plr29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi29 ? _mi29.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? 1
							: 0) == 1
							|| (((entity instanceof Player _plr30 && _plr30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi30 ? _mi30.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world
									.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0)
									? 1
									: 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu) {
						// Slot 4 goes to slot 14 by the same test. A material without either
						// enchantment is not copied anywhere and is lost when slots 0-7 are
						// cleared.
						ItemStack _setstack = (entity instanceof Player _plr31 && _plr31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi31 ? _mi31.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						(_slotsMenu.getSlots().get(14)).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (((((entity instanceof Player _plr32 && _plr32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi32 ? _mi32.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? 1
							: 0) == 1
							|| (((entity instanceof Player _plr33 && _plr33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi33 ? _mi33.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world
									.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0)
									? 1
									: 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu) {
						ItemStack _setstack = (entity instanceof Player _plr34 && _plr34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi34 ? _mi34.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
						// Slot 5 held exactly 20 items to pass the window check, so slot 15
						// receives a stack of 20.
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						(_slotsMenu.getSlots().get(15)).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (((((entity instanceof Player _plr35 && _plr35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi35 ? _mi35.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? 1
							: 0) == 1
							|| (((entity instanceof Player _plr36 && _plr36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi36 ? _mi36.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world
									.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0)
									? 1
									: 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu) {
						ItemStack _setstack = (entity instanceof Player _plr37 && _plr37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi37 ? _mi37.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						(_slotsMenu.getSlots().get(16)).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (((((entity instanceof Player _plr38 && _plr38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi38 ? _mi38.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? 1
							: 0) == 1
							|| (((entity instanceof Player _plr39 && _plr39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi39 ? _mi39.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world
									.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0)
									? 1
									: 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu) {
						ItemStack _setstack = (entity instanceof Player _plr40 && _plr40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi40 ? _mi40.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						(_slotsMenu.getSlots().get(17)).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Clearing slots 0-7 uses up the first-window materials. It must come after
					// the copies above, which read these slots.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu) {
						(_slotsMenu.getSlots().get(0)).set(ItemStack.EMPTY);
						(_slotsMenu.getSlots().get(1)).set(ItemStack.EMPTY);
						(_slotsMenu.getSlots().get(2)).set(ItemStack.EMPTY);
						(_slotsMenu.getSlots().get(3)).set(ItemStack.EMPTY);
						(_slotsMenu.getSlots().get(4)).set(ItemStack.EMPTY);
						(_slotsMenu.getSlots().get(5)).set(ItemStack.EMPTY);
						(_slotsMenu.getSlots().get(6)).set(ItemStack.EMPTY);
						(_slotsMenu.getSlots().get(7)).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Second materials window, at progress 50 to 70 while the score on 中途加材料2 is not
				// 1. Slots 0-2 must each hold exactly one of three named items and slots 3-7 must
				// be empty. Unlike the first window, nothing is copied to slots 10-17; all eight
				// slots are simply cleared after the score is set.
				if (!(getEntityScore("中途加材料2", entity) == 1) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50
						&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70
						&& ((entity instanceof Player _plr41 && _plr41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi41 ? _mi41.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CHI_MA_JUN_LI_GU.get()
								&& getAmountInGUISlot(entity, 0) == 1)
						&& ((entity instanceof Player _plr42 && _plr42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi42 ? _mi42.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QING_NIU_LAO_LI_GU.get()
								&& getAmountInGUISlot(entity, 1) == 1)
						&& ((entity instanceof Player _plr43 && _plr43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi43 ? _mi43.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHI_GUI_FU_LI_GU.get()
								&& getAmountInGUISlot(entity, 2) == 1)
						&& ((entity instanceof Player _plr44 && _plr44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi44 ? _mi44.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 3) == 0)
						&& ((entity instanceof Player _plr45 && _plr45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi45 ? _mi45.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 4) == 0)
						&& ((entity instanceof Player _plr46 && _plr46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi46 ? _mi46.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 5) == 0)
						&& ((entity instanceof Player _plr47 && _plr47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi47 ? _mi47.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 6) == 0)
						&& ((entity instanceof Player _plr48 && _plr48.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi48 ? _mi48.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 7) == 0)) ? 1 : 0) == 1) {
					{
						Scoreboard _sc = entity.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// Records the second window's match as a score of 1 on the named
						// objective, creating it when it is absent.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(1);
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsMenu) {
						(_slotsMenu.getSlots().get(0)).set(ItemStack.EMPTY);
						(_slotsMenu.getSlots().get(1)).set(ItemStack.EMPTY);
						(_slotsMenu.getSlots().get(2)).set(ItemStack.EMPTY);
						(_slotsMenu.getSlots().get(3)).set(ItemStack.EMPTY);
						(_slotsMenu.getSlots().get(4)).set(ItemStack.EMPTY);
						(_slotsMenu.getSlots().get(5)).set(ItemStack.EMPTY);
						(_slotsMenu.getSlots().get(6)).set(ItemStack.EMPTY);
						(_slotsMenu.getSlots().get(7)).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// This runs after the window check above, so materials matched in the same call
				// that brings progress to 40 are already counted and skip this failure. Progress
				// steps by one, so it rests at exactly 40 before moving on.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 40 && !(getEntityScore("中途加材料1", entity) == 1)) {
					// An early failure costs zhuanshu * 10 damage, a hundredth of the failure at
					// 100. The stacks kept in slots 10-17 go back to the player.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo
								- entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Each kept stack is copied to the player before its slot is emptied, so
					// nothing held in slots 10-17 is lost. One broadcast after the loop covers all
					// eight slots.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							// Emptied after the copy is given, so the item is not left both in the
							// slot and with the player.
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Resets this entity's score on the objective named here to 0, creating
						// the objective when it is absent.
						Scoreboard _sc = entity.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing progress, GuFang and LianGu ends the run. With LianGu false,
						// later calls return without doing anything until the run is started
						// again.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// The same failure for the second window at progress 70, read against 中途加材料2. It
				// also runs after its window check, so a match made in the call that brings
				// progress to 70 still counts.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70 && !(getEntityScore("中途加材料2", entity) == 1)) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo
								- entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Scoreboard _sc = entity.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Reads the score of the entity's scoreboard name on the given objective. A missing objective
	 * gives 0 without creating anything. When the objective exists but holds no entry for the
	 * entity, getOrCreatePlayerScore creates one before reading it.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the count in the given slot of the player's open menu. It returns 0 when the entity
	 * is not a Player, when the open menu is not the mod's MenuAccessor, or when the slot returns
	 * a null stack.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
			ItemStack stack = menu.getSlots().get(sltid).getItem();
			return stack != null ? stack.getCount() : 0;
		}
		return 0;
	}
}
