/*
 * Runs one use of an item stack by its holder, unless the entity has the CHENMO effect. If the
 * offhand holds YUANQI_GU_4, one of it is spent to lower the stack's damage by 5. Otherwise, when
 * the stack's damage and the player variable zhenyuan allow it, zhenyuan pays a cost, and any of
 * ten specific offhand items is consumed and counted in its own scoreboard objective. The call
 * that lifts such a count to exactly 100 grants a one-time set of rewards: points on the smz
 * objective, changes to fields of the PLAYER_VARIABLES attachment, a call to GuChongCDProcedure,
 * extra damage on the stack, sounds and particles. All lasting state lives in that attachment and
 * in the level's scoreboard, which getEntityScore reads back as 0 for an objective that does not
 * exist yet.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class TunQiguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * Entry point with no return value; every effect is a side effect. world and x, y, z only
	 * place sounds and particles. entity supplies the offhand item, the scoreboard name and the
	 * attachment. itemstack is the stack whose damage is read and changed.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// A null entity exits before any state is touched; after this guard every branch
		// dereferences entity without further checks.
		if (entity == null)
			return;
		// The pattern test yields false for an entity that is not a LivingEntity, so such entities
		// pass this gate as if they had no effect. For them the offhand reads as ItemStack.EMPTY
		// below, which skips the repair branch and sends them to the else-if, where damage and
		// zhenyuan are tested as usual.
		if ((entity instanceof LivingEntity _livEnt61 && _livEnt61.hasEffect(VeldeniaModMobEffects.CHENMO)) == false) {
			// Repair branch, taken whenever the offhand item is YUANQI_GU_4. It has no check on
			// the stack's current damage or on zhenyuan, so it runs even on an undamaged stack.
			if (((entity instanceof LivingEntity _livEnt69 ? _livEnt69.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUANQI_GU_4.get()) == true) {
				// Lowers damage by 5, which restores durability; for example, damage 40 becomes
				// 35. The code puts no floor under the value itself, so range handling for a stack
				// with damage under 5 is left to setDamageValue.
				itemstack.setDamageValue((itemstack.getDamageValue() - 5));
				(entity instanceof LivingEntity _living69 ? _living69.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				// The offhand stack was shrunk in place on the line before, which works for any
				// LivingEntity. The ten consumption blocks below instead remove items through the
				// player inventory, and only for players.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// On the server the sound is broadcast with a null player, so every nearby
						// client hears it, the entity's own included. On the client only the local
						// player hears it, and the false argument means it plays with no distance
						// delay.
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
			// This runs only when no YUANQI_GU_4 was used above, so using up the last one does not
			// also run this branch. The gate needs the used stack's damage to be at most 100 and
			// zhenyuan to cover the cost. The cost is evaluated left to right as ((5000000 /
			// 2^(jieduan + zhuanshu*4)) * zhuanshu * 3) / 96. With zhuanshu 1 and jieduan 1 that is
			// 5000000 / 32 = 156250, then * 3 = 468750, then / 96 = 4882.8125. With zhuanshu 0 the
			// cost is 0, so the check always passes. Because the exponent grows faster than the
			// zhuanshu factor, higher zhuanshu or jieduan makes the cost smaller, not larger.
			else if ((((entity instanceof LivingEntity _livEnt88 ? _livEnt88.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUANQI_GU_4.get()) == false && itemstack.getDamageValue() <= 100)
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 5000000 / (Math
							.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))) {
				{
					// getData returns the attachment instance held by the entity, so assigning to
					// its fields changes the stored values directly; the same holds for every
					// getData write further down.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The cost is recomputed from the same fields and in the same order as the
					// gate above, and the two expressions must stay identical; if they diverged,
					// the charge could exceed what the check allowed and leave zhenyuan negative.
					// Worked example: zhenyuan 10000, jieduan 1, zhuanshu 1 leaves 10000 -
					// 4882.8125 = 5117.1875.
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 5000000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
							+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
					// Every field write in this method is followed by markSyncDirty on the
					// attachment; keep that pairing when adding or moving writes.
					_vars.markSyncDirty();
				}
				// This eating sound plays whenever the cost is paid. It plays even if the offhand
				// holds none of the ten items checked below, in which case zhenyuan is spent and
				// nothing is consumed or counted.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// The ten blocks that follow are independent ifs, and each rereads the offhand
				// item. Each compares it with a different registered item, and removal only takes
				// items away, so at most one block matches per call. This first block, for
				// WU_ZHUANJIANQI, shows the shape the others follow: count up, remove one item,
				// and on a count of exactly 100 grant that item's rewards.
				if ((entity instanceof LivingEntity _livEnt148 ? _livEnt148.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WU_ZHUANJIANQI.get()) {
					{
						Entity _ent = entity;
						Scoreboard scoreboard = _ent.level().getScoreboard();
						// Objective names in these blocks are escaped string literals, one per
						// block. The same literal must appear in the lookup, the create call, the
						// increment and the ==100 check, or the count would be spread across
						// different objectives.
						Objective _scoreobjective = scoreboard.getObjective("\u541e\u4e94\u8f6c\u5251\u6c14");
						// A missing objective is created on first use as a dummy integer objective
						// whose display name is the same text, so the counter needs no setup
						// elsewhere.
						if (_scoreobjective == null)
							_scoreobjective = scoreboard.addObjective("\u541e\u4e94\u8f6c\u5251\u6c14", ObjectiveCriteria.DUMMY, Component.literal("\u541e\u4e94\u8f6c\u5251\u6c14"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// Adds 1 to the entity's score, keyed by its scoreboard name.
						// getEntityScore runs after the objective exists, so a holder with no
						// score yet reads 0 and ends at 1.
						scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _scoreobjective).set((getEntityScore("\u541e\u4e94\u8f6c\u5251\u6c14", entity) + (1)));
					}
					// Only players lose an item. A non-player LivingEntity holding this item still
					// has its count raised and, at 100, receives the rewards, with nothing
					// consumed.
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = (entity instanceof LivingEntity _livGetItem ? _livGetItem.getOffhandItem() : ItemStack.EMPTY);
						// Removes at most one item whose type matches the offhand item, searching
						// the player's inventory and the given crafting slots, so the item taken
						// may come from a slot other than the offhand. _stktoremove is captured
						// before the call, and only its item type is used in the predicate.
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
					// Exact equality means the rewards fire only on the call that moves the count
					// from 99 to 100; calls that push it to 101 and beyond grant nothing more
					// here. The count was written just above, so this read sees the new value.
					if (getEntityScore("\u541e\u4e94\u8f6c\u5251\u6c14", entity) == 100) {
						{
							Entity _ent = entity;
							Scoreboard scoreboard = _ent.level().getScoreboard();
							Objective _scoreobjective = scoreboard.getObjective("smz");
							if (_scoreobjective == null)
								_scoreobjective = scoreboard.addObjective("smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							// Adds 1000 to smz, creating that objective on demand like the
							// counters. The later blocks add 750, 1400, 800, 500, 450, 700, 3000,
							// 400 and 3000 in order.
							scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _scoreobjective).set((getEntityScore("smz", entity) + (1000)));
						}
						// Passes the used stack and 200 to GuChongCDProcedure; every block makes
						// the same call at this same point, before the stack takes damage.
						GuChongCDProcedure.execute(entity, itemstack, 200);
						// Damage is applied only on a ServerLevel, and the break callback is
						// empty, so nothing extra runs here if the stack breaks. This block adds
						// 15; since the gate required damage of at most 100 and nothing changed it
						// since, a stack at 100 ends at 115.
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(15, _level, null, _stkprov -> {
							});
						// This reward sound, veldenia:guchong_cuidong_2, differs from the eating
						// sound played when the cost is paid, so a reward call plays both.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						// Two bursts of 10 particles each, spread by 1 on every axis with speed
						// 0.1, at the call's coordinates. Like every sendParticles call here they
						// run only on a ServerLevel, so a client-side call shows none.
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIJIANQI.get(), x, y, z, 10, 1, 1, 1, 0.1);
						{
							// Adds 150 to dahen_qidao. The ten blocks add 150, 90, 80, 80, 60,
							// 120, 50, 60, 30 and 300 in order.
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao + 150);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						// Each block adds 1 to liupai_qidao only when zhuanshu equals exactly 5;
						// any other value skips the increase while the rest of the reward still
						// applies.
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
							{
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao + 1);
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						}
					}
				}
				// WUZHUANHUOQI follows the same shape with its own objective; at 100 it adds 750
				// to smz, 15 damage to the stack and 90 to dahen_qidao.
				if ((entity instanceof LivingEntity _livEnt256 ? _livEnt256.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WUZHUANHUOQI.get()) {
					{
						Entity _ent = entity;
						Scoreboard scoreboard = _ent.level().getScoreboard();
						Objective _scoreobjective = scoreboard.getObjective("\u541e\u4e94\u8f6c\u706b\u6c14");
						if (_scoreobjective == null)
							_scoreobjective = scoreboard.addObjective("\u541e\u4e94\u8f6c\u706b\u6c14", ObjectiveCriteria.DUMMY, Component.literal("\u541e\u4e94\u8f6c\u706b\u6c14"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _scoreobjective).set((getEntityScore("\u541e\u4e94\u8f6c\u706b\u6c14", entity) + (1)));
					}
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = (entity instanceof LivingEntity _livGetItem ? _livGetItem.getOffhandItem() : ItemStack.EMPTY);
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
					if (getEntityScore("\u541e\u4e94\u8f6c\u706b\u6c14", entity) == 100) {
						{
							Entity _ent = entity;
							Scoreboard scoreboard = _ent.level().getScoreboard();
							Objective _scoreobjective = scoreboard.getObjective("smz");
							if (_scoreobjective == null)
								_scoreobjective = scoreboard.addObjective("smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _scoreobjective).set((getEntityScore("smz", entity) + (750)));
						}
						GuChongCDProcedure.execute(entity, itemstack, 200);
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(15, _level, null, _stkprov -> {
							});
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIHUOQI.get(), x, y, z, 10, 1, 1, 1, 0.1);
						{
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao + 90);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
							{
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao + 1);
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						}
					}
				}
				// WUZHUANXUEQI: at 100, smz rises by 1400, the stack takes 5 damage and
				// dahen_qidao rises by 80.
				if ((entity instanceof LivingEntity _livEnt364 ? _livEnt364.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WUZHUANXUEQI.get()) {
					{
						Entity _ent = entity;
						Scoreboard scoreboard = _ent.level().getScoreboard();
						Objective _scoreobjective = scoreboard.getObjective("\u541e\u4e94\u8f6c\u8840\u6c14");
						if (_scoreobjective == null)
							_scoreobjective = scoreboard.addObjective("\u541e\u4e94\u8f6c\u8840\u6c14", ObjectiveCriteria.DUMMY, Component.literal("\u541e\u4e94\u8f6c\u8840\u6c14"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _scoreobjective).set((getEntityScore("\u541e\u4e94\u8f6c\u8840\u6c14", entity) + (1)));
					}
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = (entity instanceof LivingEntity _livGetItem ? _livGetItem.getOffhandItem() : ItemStack.EMPTY);
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
					if (getEntityScore("\u541e\u4e94\u8f6c\u8840\u6c14", entity) == 100) {
						{
							Entity _ent = entity;
							Scoreboard scoreboard = _ent.level().getScoreboard();
							Objective _scoreobjective = scoreboard.getObjective("smz");
							if (_scoreobjective == null)
								_scoreobjective = scoreboard.addObjective("smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _scoreobjective).set((getEntityScore("smz", entity) + (1400)));
						}
						GuChongCDProcedure.execute(entity, itemstack, 200);
						// From this block on the reward damage is 5, a third of the 15 used by the
						// two blocks above; a stack at 100 ends at 105.
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
							});
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIXUEQI.get(), x, y, z, 10, 1, 1, 1, 0.1);
						{
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao + 80);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
							{
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao + 1);
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						}
					}
				}
				// WUZHUANSHUIQI: at 100, smz rises by 800, the stack takes 5 damage and
				// dahen_qidao rises by 80.
				if ((entity instanceof LivingEntity _livEnt477 ? _livEnt477.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WUZHUANSHUIQI.get()) {
					{
						Entity _ent = entity;
						Scoreboard scoreboard = _ent.level().getScoreboard();
						Objective _scoreobjective = scoreboard.getObjective("\u541e\u4e94\u8f6c\u6c34\u6c14");
						if (_scoreobjective == null)
							_scoreobjective = scoreboard.addObjective("\u541e\u4e94\u8f6c\u6c34\u6c14", ObjectiveCriteria.DUMMY, Component.literal("\u541e\u4e94\u8f6c\u6c34\u6c14"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _scoreobjective).set((getEntityScore("\u541e\u4e94\u8f6c\u6c34\u6c14", entity) + (1)));
					}
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = (entity instanceof LivingEntity _livGetItem ? _livGetItem.getOffhandItem() : ItemStack.EMPTY);
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
					if (getEntityScore("\u541e\u4e94\u8f6c\u6c34\u6c14", entity) == 100) {
						{
							Entity _ent = entity;
							Scoreboard scoreboard = _ent.level().getScoreboard();
							Objective _scoreobjective = scoreboard.getObjective("smz");
							if (_scoreobjective == null)
								_scoreobjective = scoreboard.addObjective("smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _scoreobjective).set((getEntityScore("smz", entity) + (800)));
						}
						GuChongCDProcedure.execute(entity, itemstack, 200);
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
							});
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						// The first burst here uses SIZ, where every other block uses WZ; the
						// second burst is this block's own type as usual.
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZISHUIQI.get(), x, y, z, 10, 1, 1, 1, 0.1);
						{
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao + 80);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
							{
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao + 1);
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						}
					}
				}
				// WUZHUANYUANQI: besides smz +500 and dahen_qidao +60, its reward is the only one
				// that raises zuida_zhenyuan.
				if ((entity instanceof LivingEntity _livEnt590 ? _livEnt590.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WUZHUANYUANQI.get()) {
					{
						Entity _ent = entity;
						Scoreboard scoreboard = _ent.level().getScoreboard();
						Objective _scoreobjective = scoreboard.getObjective("\u541e\u4e94\u8f6c\u5143\u6c14");
						if (_scoreobjective == null)
							_scoreobjective = scoreboard.addObjective("\u541e\u4e94\u8f6c\u5143\u6c14", ObjectiveCriteria.DUMMY, Component.literal("\u541e\u4e94\u8f6c\u5143\u6c14"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _scoreobjective).set((getEntityScore("\u541e\u4e94\u8f6c\u5143\u6c14", entity) + (1)));
					}
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = (entity instanceof LivingEntity _livGetItem ? _livGetItem.getOffhandItem() : ItemStack.EMPTY);
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
					if (getEntityScore("\u541e\u4e94\u8f6c\u5143\u6c14", entity) == 100) {
						{
							Entity _ent = entity;
							Scoreboard scoreboard = _ent.level().getScoreboard();
							Objective _scoreobjective = scoreboard.getObjective("smz");
							if (_scoreobjective == null)
								_scoreobjective = scoreboard.addObjective("smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _scoreobjective).set((getEntityScore("smz", entity) + (500)));
						}
						GuChongCDProcedure.execute(entity, itemstack, 200);
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
							});
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIYUANQI.get(), x, y, z, 10, 1, 1, 1, 0.1);
						{
							// zuida_zhenyuan grows by 200, for example from 1000 to 1200, while
							// zhenyuan itself is left unchanged by this step.
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan + 200);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao + 60);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
							{
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao + 1);
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						}
					}
				}
				// WUZHUANLIQI: at 100, smz rises by 450, a second escaped-name objective rises by
				// 2 and dahen_qidao rises by 120.
				if ((entity instanceof LivingEntity _livEnt754 ? _livEnt754.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WUZHUANLIQI.get()) {
					{
						Entity _ent = entity;
						Scoreboard scoreboard = _ent.level().getScoreboard();
						Objective _scoreobjective = scoreboard.getObjective("\u541e\u4e94\u8f6c\u529b\u6c14");
						if (_scoreobjective == null)
							_scoreobjective = scoreboard.addObjective("\u541e\u4e94\u8f6c\u529b\u6c14", ObjectiveCriteria.DUMMY, Component.literal("\u541e\u4e94\u8f6c\u529b\u6c14"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _scoreobjective).set((getEntityScore("\u541e\u4e94\u8f6c\u529b\u6c14", entity) + (1)));
					}
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = (entity instanceof LivingEntity _livGetItem ? _livGetItem.getOffhandItem() : ItemStack.EMPTY);
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
					if (getEntityScore("\u541e\u4e94\u8f6c\u529b\u6c14", entity) == 100) {
						{
							Entity _ent = entity;
							Scoreboard scoreboard = _ent.level().getScoreboard();
							Objective _scoreobjective = scoreboard.getObjective("smz");
							if (_scoreobjective == null)
								_scoreobjective = scoreboard.addObjective("smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _scoreobjective).set((getEntityScore("smz", entity) + (450)));
						}
						GuChongCDProcedure.execute(entity, itemstack, 200);
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
							});
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZILIQI.get(), x, y, z, 10, 1, 1, 1, 0.1);
						{
							Entity _ent = entity;
							Scoreboard scoreboard = _ent.level().getScoreboard();
							Objective _scoreobjective = scoreboard.getObjective("\u6c38\u4e45\u6c14\u9053\u589e\u5e45");
							if (_scoreobjective == null)
								_scoreobjective = scoreboard.addObjective("\u6c38\u4e45\u6c14\u9053\u589e\u5e45", ObjectiveCriteria.DUMMY, Component.literal("\u6c38\u4e45\u6c14\u9053\u589e\u5e45"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							// The second objective is created on demand in the same way as the
							// counters and gains 2 per reward; nothing in this method reads it
							// back.
							scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _scoreobjective).set((getEntityScore("\u6c38\u4e45\u6c14\u9053\u589e\u5e45", entity) + (2)));
						}
						{
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao + 120);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
							{
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao + 1);
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						}
					}
				}
				// WUZHUANJINQI: at 100, smz rises by 700 and dahen_qidao by 50, and
				// zhoudao_cd_baifenbi is divided by 1.25.
				if ((entity instanceof LivingEntity _livEnt955 ? _livEnt955.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WUZHUANJINQI.get()) {
					{
						Entity _ent = entity;
						Scoreboard scoreboard = _ent.level().getScoreboard();
						Objective _scoreobjective = scoreboard.getObjective("\u541e\u4e94\u8f6c\u91d1\u6c14");
						if (_scoreobjective == null)
							_scoreobjective = scoreboard.addObjective("\u541e\u4e94\u8f6c\u91d1\u6c14", ObjectiveCriteria.DUMMY, Component.literal("\u541e\u4e94\u8f6c\u91d1\u6c14"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _scoreobjective).set((getEntityScore("\u541e\u4e94\u8f6c\u91d1\u6c14", entity) + (1)));
					}
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = (entity instanceof LivingEntity _livGetItem ? _livGetItem.getOffhandItem() : ItemStack.EMPTY);
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
					if (getEntityScore("\u541e\u4e94\u8f6c\u91d1\u6c14", entity) == 100) {
						{
							Entity _ent = entity;
							Scoreboard scoreboard = _ent.level().getScoreboard();
							Objective _scoreobjective = scoreboard.getObjective("smz");
							if (_scoreobjective == null)
								_scoreobjective = scoreboard.addObjective("smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _scoreobjective).set((getEntityScore("smz", entity) + (700)));
						}
						GuChongCDProcedure.execute(entity, itemstack, 200);
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
							});
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIJINQI.get(), x, y, z, 10, 1, 1, 1, 0.1);
						{
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao + 50);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							// Divides rather than subtracts, so the drop scales with the current
							// value: 100 becomes 80, and another division would give 64. A value
							// of 0 stays 0.
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi / 1.25);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
							{
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao + 1);
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						}
					}
				}
				// WUZHUANSHENGQI: at 100, smz rises by 3000 and dahen_qidao by 60, with no other
				// variable changed.
				if ((entity instanceof LivingEntity _livEnt1118 ? _livEnt1118.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WUZHUANSHENGQI.get()) {
					{
						Entity _ent = entity;
						Scoreboard scoreboard = _ent.level().getScoreboard();
						Objective _scoreobjective = scoreboard.getObjective("\u541e\u4e94\u8f6c\u751f\u6c14");
						if (_scoreobjective == null)
							_scoreobjective = scoreboard.addObjective("\u541e\u4e94\u8f6c\u751f\u6c14", ObjectiveCriteria.DUMMY, Component.literal("\u541e\u4e94\u8f6c\u751f\u6c14"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _scoreobjective).set((getEntityScore("\u541e\u4e94\u8f6c\u751f\u6c14", entity) + (1)));
					}
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = (entity instanceof LivingEntity _livGetItem ? _livGetItem.getOffhandItem() : ItemStack.EMPTY);
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
					if (getEntityScore("\u541e\u4e94\u8f6c\u751f\u6c14", entity) == 100) {
						{
							Entity _ent = entity;
							Scoreboard scoreboard = _ent.level().getScoreboard();
							Objective _scoreobjective = scoreboard.getObjective("smz");
							if (_scoreobjective == null)
								_scoreobjective = scoreboard.addObjective("smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							// 3000 ties with the WUZHUANHUIQI block as the largest smz award of
							// the ten.
							scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _scoreobjective).set((getEntityScore("smz", entity) + (3000)));
						}
						GuChongCDProcedure.execute(entity, itemstack, 200);
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
							});
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZISHENGQI.get(), x, y, z, 10, 1, 1, 1, 0.1);
						{
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao + 60);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
							{
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao + 1);
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						}
					}
				}
				// WUZHUANYUNQI also changes qiyun on every consumption, not just at 100, and its
				// reward is one of two that touch qiyun_shangxian.
				if ((entity instanceof LivingEntity _livEnt1281 ? _livEnt1281.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WUZHUANYUNQI.get()) {
					{
						// qiyun rises by 0.5 before the count is raised, with no cap checked here;
						// 100 uses add 50 in all. It changes even for a non-player whose item is
						// not removed.
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun + 0.5);
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						Entity _ent = entity;
						Scoreboard scoreboard = _ent.level().getScoreboard();
						Objective _scoreobjective = scoreboard.getObjective("\u541e\u4e94\u8f6c\u8fd0\u6c14");
						if (_scoreobjective == null)
							_scoreobjective = scoreboard.addObjective("\u541e\u4e94\u8f6c\u8fd0\u6c14", ObjectiveCriteria.DUMMY, Component.literal("\u541e\u4e94\u8f6c\u8fd0\u6c14"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _scoreobjective).set((getEntityScore("\u541e\u4e94\u8f6c\u8fd0\u6c14", entity) + (1)));
					}
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = (entity instanceof LivingEntity _livGetItem ? _livGetItem.getOffhandItem() : ItemStack.EMPTY);
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
					if (getEntityScore("\u541e\u4e94\u8f6c\u8fd0\u6c14", entity) == 100) {
						{
							Entity _ent = entity;
							Scoreboard scoreboard = _ent.level().getScoreboard();
							Objective _scoreobjective = scoreboard.getObjective("smz");
							if (_scoreobjective == null)
								_scoreobjective = scoreboard.addObjective("smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _scoreobjective).set((getEntityScore("smz", entity) + (400)));
						}
						GuChongCDProcedure.execute(entity, itemstack, 200);
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
							});
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIYUNQI.get(), x, y, z, 10, 1, 1, 1, 0.1);
						{
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao + 30);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							// qiyun_shangxian rises by 10 once, at the reward; qiyun itself has
							// already risen by 0.5 earlier in this same call.
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun_shangxian + 10);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun_shangxian = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
							{
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao + 1);
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						}
					}
				}
				// WUZHUANHUIQI mirrors the previous block with opposite signs: qiyun falls by 0.5
				// on each use and the reward lowers qiyun_shangxian by 10. The reward also adds
				// 3000 to smz and 300 to dahen_qidao.
				if ((entity instanceof LivingEntity _livEnt1444 ? _livEnt1444.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WUZHUANHUIQI.get()) {
					{
						// No floor is applied here, so qiyun 0.3 becomes -0.2.
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun - 0.5);
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						Entity _ent = entity;
						Scoreboard scoreboard = _ent.level().getScoreboard();
						Objective _scoreobjective = scoreboard.getObjective("\u541e\u4e94\u8f6c\u6666\u6c14");
						if (_scoreobjective == null)
							_scoreobjective = scoreboard.addObjective("\u541e\u4e94\u8f6c\u6666\u6c14", ObjectiveCriteria.DUMMY, Component.literal("\u541e\u4e94\u8f6c\u6666\u6c14"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _scoreobjective).set((getEntityScore("\u541e\u4e94\u8f6c\u6666\u6c14", entity) + (1)));
					}
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = (entity instanceof LivingEntity _livGetItem ? _livGetItem.getOffhandItem() : ItemStack.EMPTY);
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
					if (getEntityScore("\u541e\u4e94\u8f6c\u6666\u6c14", entity) == 100) {
						{
							Entity _ent = entity;
							Scoreboard scoreboard = _ent.level().getScoreboard();
							Objective _scoreobjective = scoreboard.getObjective("smz");
							if (_scoreobjective == null)
								_scoreobjective = scoreboard.addObjective("smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _scoreobjective).set((getEntityScore("smz", entity) + (3000)));
						}
						GuChongCDProcedure.execute(entity, itemstack, 200);
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
							});
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIHUIQI.get(), x, y, z, 10, 1, 1, 1, 0.1);
						{
							// 300 is the largest dahen_qidao increase among the ten blocks.
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao + 300);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							// Subtracts 10 with no lower bound checked: qiyun_shangxian 10 becomes
							// 0, and 5 becomes -5. qiyun is not compared with the new limit here.
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun_shangxian - 10);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun_shangxian = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
							{
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao + 1);
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Reads an entity's score in the named objective from the level's scoreboard, keyed by the
	 * entity's scoreboard name, which is the same key the writes above use.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard scoreboard = _ent.level().getScoreboard();
		// Looking up by name does not create the objective, so reading an unused counter leaves
		// the scoreboard without that objective.
		Objective _scoreobjective = scoreboard.getObjective(score);
		if (_scoreobjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _scoreobjective).get();
		// A missing objective reads as 0, the same start value the increment blocks rely on. When
		// the objective exists, getOrCreatePlayerScore adds an entry for a new holder, which also
		// reads 0.
		return 0;
	}
}
