/*
 * Applies one use of a given item stack for an entity, driven by what sits in the entity's
 * offhand. Unless the entity has the CHENMO effect, a ZHAOQI_GU in the offhand is spent to lower
 * the stack's damage by 5. Otherwise, when the stack's damage is at most 100 and zhenyuan covers a
 * cost, the cost is paid and a recognised offhand item is consumed. Each consumed item type raises
 * its own scoreboard counter, and the call that brings that counter to exactly 100 also grants a
 * reward: an smz bonus, a GuChongCDProcedure call, 5 damage to the stack, sound, particles and
 * raised fields in the entity's PLAYER_VARIABLES attachment. Counters are read through
 * getEntityScore, and objectives are created on their first write.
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

/**
 * Has no fields and only static methods. Every piece of state it touches lives on the entity's
 * attachment, the world scoreboard or the item stacks passed in, so calls made from different
 * places share that state.
 */
public class SHiqiguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * Checks run in a fixed order: null entity, then the CHENMO effect, then either the ZHAOQI_GU
	 * branch or the paid branch, which in turn walks the item checks. The world argument only
	 * decides whether sound, particles and stack damage happen and on which side; x, y and z serve
	 * only as the sound and particle position. The itemstack argument is the stack whose damage is
	 * read for the gate, lowered by ZHAOQI_GU and raised by milestones.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// Returning here keeps every later entity.getData and offhand lookup from running on a
		// null entity.
		if (entity == null)
			return;
		// An entity with CHENMO gets nothing, not even a sound. The instanceof test does not block
		// an entity that is not a LivingEntity; for such an entity every offhand lookup below
		// yields ItemStack.EMPTY.
		if (!((entity instanceof LivingEntity) && ((LivingEntity) (entity)).hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// This branch costs no zhenyuan and skips the damage limit of the paid branch, so it
			// also works when the stack's damage is above 100.
			if ((((entity instanceof LivingEntity _livEnt0 ? _livEnt0.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ZHAOQI_GU.get()) == true)) {
				// The new value is the old damage minus 5, passed straight to setDamageValue: a
				// damage of 40 becomes 35, and a damage of 3 asks for -2. The ZHAOQI_GU is then
				// taken directly from the offhand stack, whereas the paid branch removes items
				// through the inventory.
				itemstack.setDamageValue((itemstack.getDamageValue() - 5));
				(entity instanceof LivingEntity _livEnt1 ? _livEnt1.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				// On the server, passing null as the player excludes no listener, so everyone
				// nearby hears the eat sound. On the client, playLocalSound plays it only for that
				// client. If world is not a Level, no sound plays, but the changes above still
				// stand.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
			// This runs only when no ZHAOQI_GU was eaten above, so eating the last one does not
			// also run this branch. The gate needs damage of at most 100 and enough zhenyuan to pay
			// the cost worked out below. The cost is 500000 / (2^(jieduan + zhuanshu*4) * zhuanshu
			// * 3 / 96), all in double arithmetic. For example, with zhuanshu 4 and jieduan 1: 2^17
			// = 131072, times 4 times 3 divided by 96 gives 16384, and 500000 / 16384 is about
			// 30.52. When zhuanshu is 0, the divisor is 0.0 and the cost is Infinity, so the gate
			// fails for any finite zhenyuan. The cost shrinks fast as jieduan and zhuanshu rise.
			else if (((((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ZHAOQI_GU.get()) == false) && (itemstack.getDamageValue() <= 100 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 500000 / (Math
					.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)))) == true) {
				{
					// The cost is recomputed here from the same three fields and with the same
					// expression as the gate, so the two must stay identical or the gate could
					// pass on one cost and charge another. Take zhuanshu 3 and jieduan 0: 2^12 =
					// 4096, times 3 is 12288, times 3 is 36864, and divided by 96 is 384. Then
					// 500000 / 384 is about 1302.08, so a zhenyuan of 2000 drops to about 697.92.
					// Because the gate just held, the result is not below 0 for finite values.
					double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 500000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4))
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96));
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
					// In this method every write to the attachment is followed by markSyncDirty on
					// the same attachment, including the writes in the milestone blocks. New
					// writes should keep that pairing.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// The cost and this sound come before any item is checked. A holder whose offhand
				// has none of the listed items, or a non-living entity, still pays zhenyuan and
				// hears the sound while nothing else changes.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// Each item check reads the offhand again. The removal step takes only items of
				// the offhand's own type, so the offhand can become empty but cannot turn into
				// another listed item. As a result, at most one of these separate if statements
				// matches in a call.
				if ((((entity instanceof LivingEntity _livEnt2 ? _livEnt2.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANJIANQI.get()) == true)) {
					{
						// The objective name is an escaped string kept as given. The same literal
						// appears again in the read at the end of this block and in the milestone
						// test, so all three must change together.
						final String _objective000 = ("\u541E\u56DB\u8F6C\u5251\u6C14");
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objective000);
						// A missing objective is created on first use with DUMMY criteria, so only
						// code such as this changes it. Its display name is the objective name, it
						// renders as an integer, the true flag turns on display auto update, and
						// null leaves the number format unset.
						if (_so == null) {
							_so = _sc.addObjective(_objective000, ObjectiveCriteria.DUMMY, Component.literal(_objective000), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						// The new score is the current score plus 1. getEntityScore now finds the
						// objective that exists, so a first eat reads 0 and writes 1.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("\u541E\u56DB\u8F6C\u5251\u6C14", entity)) + 1);
					}
					// Only a Player loses the item. Any other LivingEntity still gets its counter
					// raised, and can reach the milestone, without giving anything up.
					if (entity instanceof Player _player)
						{
							ItemStack _stktoremove = (entity instanceof LivingEntity _livEnt3 ? _livEnt3.getOffhandItem() : ItemStack.EMPTY);
							// The predicate compares item types with the offhand stack captured
							// above, and the limit of 1 removes at most one unit. Because matching
							// is by type, the removed unit can come from any inventory slot
							// holding the same item, or from the crafting grid container passed as
							// the third argument, not only from the offhand slot.
							_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
						}
					// The counter is read again after the increment, and the test is exact
					// equality. The reward therefore fires on the call that takes the counter from
					// 99 to 100, and not on later eats at 101 and above. A counter set past 100
					// from elsewhere never triggers it.
					if (((getEntityScore("\u541E\u56DB\u8F6C\u5251\u6C14", entity)) == 100)) {
						{
							// All milestones write to the one smz objective, so their bonuses add
							// up. Starting from 0, reaching the JIANQI and XUEQI milestones leaves
							// smz at 100 + 800 = 900.
							final String _objective001 = ("smz");
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective(_objective001);
							if (_so == null) {
								_so = _sc.addObjective(_objective001, ObjectiveCriteria.DUMMY, Component.literal(_objective001), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							// The smz bonus depends on the item: 100 here, and in the later
							// branches 150, 800, 400, 200, 50, 400, 1000, 100, 1000 and 100. Like
							// the counters, smz reads as 0 through getEntityScore when its
							// objective is new.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("smz", entity)) + 100);
						}
						// Runs before the 5 damage below is applied, so it receives the stack as
						// it was after the cost was paid. Every milestone makes the same call with
						// 200.
						GuChongCDProcedure.execute(entity, itemstack, 200);
						if (world instanceof ServerLevel _level)
							{
								ItemStack _os103 = itemstack;
								// Damage is applied only on a ServerLevel; on a client world the
								// stack keeps its damage. The call passes no player, and the
								// callback run on a break does nothing.
								_os103.hurtAndBreak(5, _level, null, _stkprov103 -> {
								});
							}
						// The milestone has its own sound, separate from the eat sound, with the
						// same server and client split as above. It plays after the eat sound has
						// already played in this call.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						// Particles are sent only from a ServerLevel: 10 particles, spread 1 on
						// each axis, at speed 0.1. Every milestone sends SIZ, and the second
						// particle type differs per item.
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIJIANQI.get(), x, y, z, 10, 1, 1, 1, 0.1);
						{
							// The dahen_qidao bonus depends on the item: 30 here and for YUANQI;
							// 20 for HUOQI, LIQI and JINQI; 100 for HUIQI; and 10 for XUEQI,
							// SHUIQI, SHENGQI, YUNQI and SANZHUANJINGQI.
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao + 30);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						// Every milestone adds this 0.8 to liupai_qidao, but only when zhuanshu
						// equals 4; any other zhuanshu gets nothing here.
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao + 0.8);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
					}
				}
				// Same flow as the branch above, with its own counter and particle type. The
				// milestone grants smz 150 and dahen_qidao 20.
				if ((((entity instanceof LivingEntity _livEnt4 ? _livEnt4.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANHUOQI.get()) == true)) {
					{
						final String _objective004 = ("\u541E\u56DB\u8F6C\u706B\u6C14");
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objective004);
						if (_so == null) {
							_so = _sc.addObjective(_objective004, ObjectiveCriteria.DUMMY, Component.literal(_objective004), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("\u541E\u56DB\u8F6C\u706B\u6C14", entity)) + 1);
					}
					if (entity instanceof Player _player)
						{
							ItemStack _stktoremove = (entity instanceof LivingEntity _livEnt5 ? _livEnt5.getOffhandItem() : ItemStack.EMPTY);
							_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
						}
					if (((getEntityScore("\u541E\u56DB\u8F6C\u706B\u6C14", entity)) == 100)) {
						{
							final String _objective005 = ("smz");
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective(_objective005);
							if (_so == null) {
								_so = _sc.addObjective(_objective005, ObjectiveCriteria.DUMMY, Component.literal(_objective005), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("smz", entity)) + 150);
						}
						GuChongCDProcedure.execute(entity, itemstack, 200);
						if (world instanceof ServerLevel _level)
							{
								ItemStack _os107 = itemstack;
								_os107.hurtAndBreak(5, _level, null, _stkprov107 -> {
								});
							}
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIHUOQI.get(), x, y, z, 10, 1, 1, 1, 0.1);
						{
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao + 20);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao + 0.8);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
					}
				}
				// Same flow. The milestone grants smz 800 and dahen_qidao 10.
				if ((((entity instanceof LivingEntity _livEnt6 ? _livEnt6.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANXUEQI.get()) == true)) {
					{
						final String _objective006 = ("\u541E\u56DB\u8F6C\u8840\u6C14");
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objective006);
						if (_so == null) {
							_so = _sc.addObjective(_objective006, ObjectiveCriteria.DUMMY, Component.literal(_objective006), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("\u541E\u56DB\u8F6C\u8840\u6C14", entity)) + 1);
					}
					if (entity instanceof Player _player)
						{
							ItemStack _stktoremove = (entity instanceof LivingEntity _livEnt7 ? _livEnt7.getOffhandItem() : ItemStack.EMPTY);
							_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
						}
					if (((getEntityScore("\u541E\u56DB\u8F6C\u8840\u6C14", entity)) == 100)) {
						{
							final String _objective007 = ("smz");
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective(_objective007);
							if (_so == null) {
								_so = _sc.addObjective(_objective007, ObjectiveCriteria.DUMMY, Component.literal(_objective007), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("smz", entity)) + 800);
						}
						GuChongCDProcedure.execute(entity, itemstack, 200);
						if (world instanceof ServerLevel _level)
							{
								ItemStack _os111 = itemstack;
								_os111.hurtAndBreak(5, _level, null, _stkprov111 -> {
								});
							}
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIXUEQI.get(), x, y, z, 10, 1, 1, 1, 0.1);
						{
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao + 10);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao + 0.8);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
					}
				}
				// Same flow. The milestone grants smz 400 and dahen_qidao 10.
				if ((((entity instanceof LivingEntity _livEnt8 ? _livEnt8.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANSHUIQI.get()) == true)) {
					{
						final String _objective008 = ("\u541E\u56DB\u8F6C\u6C34\u6C14");
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objective008);
						if (_so == null) {
							_so = _sc.addObjective(_objective008, ObjectiveCriteria.DUMMY, Component.literal(_objective008), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("\u541E\u56DB\u8F6C\u6C34\u6C14", entity)) + 1);
					}
					if (entity instanceof Player _player)
						{
							ItemStack _stktoremove = (entity instanceof LivingEntity _livEnt9 ? _livEnt9.getOffhandItem() : ItemStack.EMPTY);
							_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
						}
					if (((getEntityScore("\u541E\u56DB\u8F6C\u6C34\u6C14", entity)) == 100)) {
						{
							final String _objective009 = ("smz");
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective(_objective009);
							if (_so == null) {
								_so = _sc.addObjective(_objective009, ObjectiveCriteria.DUMMY, Component.literal(_objective009), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("smz", entity)) + 400);
						}
						GuChongCDProcedure.execute(entity, itemstack, 200);
						if (world instanceof ServerLevel _level)
							{
								ItemStack _os115 = itemstack;
								_os115.hurtAndBreak(5, _level, null, _stkprov115 -> {
								});
							}
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZISHUIQI.get(), x, y, z, 10, 1, 1, 1, 0.1);
						{
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao + 10);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao + 0.8);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
					}
				}
				// Same flow. Besides smz 200 and dahen_qidao 30, the milestone raises
				// zuida_zhenyuan.
				if ((((entity instanceof LivingEntity _livEnt10 ? _livEnt10.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANYUANQI.get()) == true)) {
					{
						final String _objective010 = ("\u541E\u56DB\u8F6C\u5143\u6C14");
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objective010);
						if (_so == null) {
							_so = _sc.addObjective(_objective010, ObjectiveCriteria.DUMMY, Component.literal(_objective010), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("\u541E\u56DB\u8F6C\u5143\u6C14", entity)) + 1);
					}
					if (entity instanceof Player _player)
						{
							ItemStack _stktoremove = (entity instanceof LivingEntity _livEnt11 ? _livEnt11.getOffhandItem() : ItemStack.EMPTY);
							_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
						}
					if (((getEntityScore("\u541E\u56DB\u8F6C\u5143\u6C14", entity)) == 100)) {
						{
							final String _objective011 = ("smz");
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective(_objective011);
							if (_so == null) {
								_so = _sc.addObjective(_objective011, ObjectiveCriteria.DUMMY, Component.literal(_objective011), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("smz", entity)) + 200);
						}
						GuChongCDProcedure.execute(entity, itemstack, 200);
						if (world instanceof ServerLevel _level)
							{
								ItemStack _os119 = itemstack;
								_os119.hurtAndBreak(5, _level, null, _stkprov119 -> {
								});
							}
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIYUANQI.get(), x, y, z, 10, 1, 1, 1, 0.1);
						{
							// Only zuida_zhenyuan grows by 100, for example from 1000 to 1100. The
							// current zhenyuan stays as it was after the cost.
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan + 100);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao + 30);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao + 0.8);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
					}
				}
				// Same flow. The milestone grants smz 50, dahen_qidao 20 and one point on a second
				// objective with an escaped name.
				if ((((entity instanceof LivingEntity _livEnt12 ? _livEnt12.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANLIQI.get()) == true)) {
					{
						final String _objective012 = ("\u541E\u56DB\u8F6C\u529B\u6C14");
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objective012);
						if (_so == null) {
							_so = _sc.addObjective(_objective012, ObjectiveCriteria.DUMMY, Component.literal(_objective012), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("\u541E\u56DB\u8F6C\u529B\u6C14", entity)) + 1);
					}
					if (entity instanceof Player _player)
						{
							ItemStack _stktoremove = (entity instanceof LivingEntity _livEnt13 ? _livEnt13.getOffhandItem() : ItemStack.EMPTY);
							_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
						}
					if (((getEntityScore("\u541E\u56DB\u8F6C\u529B\u6C14", entity)) == 100)) {
						{
							final String _objective013 = ("smz");
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective(_objective013);
							if (_so == null) {
								_so = _sc.addObjective(_objective013, ObjectiveCriteria.DUMMY, Component.literal(_objective013), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("smz", entity)) + 50);
						}
						GuChongCDProcedure.execute(entity, itemstack, 200);
						if (world instanceof ServerLevel _level)
							{
								ItemStack _os123 = itemstack;
								_os123.hurtAndBreak(5, _level, null, _stkprov123 -> {
								});
							}
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZILIQI.get(), x, y, z, 10, 1, 1, 1, 0.1);
						{
							// This second objective is created here if missing, like the others.
							// It rises by 1 only on the exact-100 call of the LIQI counter, so for
							// one entity it grows once unless that counter is reset.
							final String _objective014 = ("\u6C38\u4E45\u6C14\u9053\u589E\u5E45");
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective(_objective014);
							if (_so == null) {
								_so = _sc.addObjective(_objective014, ObjectiveCriteria.DUMMY, Component.literal(_objective014), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("\u6C38\u4E45\u6C14\u9053\u589E\u5E45", entity)) + 1);
						}
						{
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao + 20);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao + 0.8);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
					}
				}
				// Same flow. The milestone grants smz 400 and dahen_qidao 20, and shrinks
				// zhoudao_cd_baifenbi.
				if ((((entity instanceof LivingEntity _livEnt14 ? _livEnt14.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANJINQI.get()) == true)) {
					{
						final String _objective015 = ("\u541E\u56DB\u8F6C\u91D1\u6C14");
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objective015);
						if (_so == null) {
							_so = _sc.addObjective(_objective015, ObjectiveCriteria.DUMMY, Component.literal(_objective015), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("\u541E\u56DB\u8F6C\u91D1\u6C14", entity)) + 1);
					}
					if (entity instanceof Player _player)
						{
							ItemStack _stktoremove = (entity instanceof LivingEntity _livEnt15 ? _livEnt15.getOffhandItem() : ItemStack.EMPTY);
							_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
						}
					if (((getEntityScore("\u541E\u56DB\u8F6C\u91D1\u6C14", entity)) == 100)) {
						{
							final String _objective016 = ("smz");
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective(_objective016);
							if (_so == null) {
								_so = _sc.addObjective(_objective016, ObjectiveCriteria.DUMMY, Component.literal(_objective016), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("smz", entity)) + 400);
						}
						GuChongCDProcedure.execute(entity, itemstack, 200);
						if (world instanceof ServerLevel _level)
							{
								ItemStack _os127 = itemstack;
								_os127.hurtAndBreak(5, _level, null, _stkprov127 -> {
								});
							}
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIJINQI.get(), x, y, z, 10, 1, 1, 1, 0.1);
						{
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao + 20);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							// Dividing by 1.25 scales the value to 80 percent: 1.0 becomes 0.8, a
							// second application would give 0.64, and 0 stays 0.
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi / 1.25);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao + 0.8);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
					}
				}
				// Same flow. The milestone grants smz 1000 and dahen_qidao 10.
				if ((((entity instanceof LivingEntity _livEnt16 ? _livEnt16.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANSHENGQI.get()) == true)) {
					{
						final String _objective017 = ("\u541E\u56DB\u8F6C\u751F\u6C14");
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objective017);
						if (_so == null) {
							_so = _sc.addObjective(_objective017, ObjectiveCriteria.DUMMY, Component.literal(_objective017), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("\u541E\u56DB\u8F6C\u751F\u6C14", entity)) + 1);
					}
					if (entity instanceof Player _player)
						{
							ItemStack _stktoremove = (entity instanceof LivingEntity _livEnt17 ? _livEnt17.getOffhandItem() : ItemStack.EMPTY);
							_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
						}
					if (((getEntityScore("\u541E\u56DB\u8F6C\u751F\u6C14", entity)) == 100)) {
						{
							final String _objective018 = ("smz");
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective(_objective018);
							if (_so == null) {
								_so = _sc.addObjective(_objective018, ObjectiveCriteria.DUMMY, Component.literal(_objective018), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("smz", entity)) + 1000);
						}
						GuChongCDProcedure.execute(entity, itemstack, 200);
						if (world instanceof ServerLevel _level)
							{
								ItemStack _os131 = itemstack;
								_os131.hurtAndBreak(5, _level, null, _stkprov131 -> {
								});
							}
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZISHENGQI.get(), x, y, z, 10, 1, 1, 1, 0.1);
						{
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao + 10);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao + 0.8);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
					}
				}
				// Unlike the branches above, this one changes qiyun on every eat, before the
				// counter update, not only at the milestone.
				if ((((entity instanceof LivingEntity _livEnt18 ? _livEnt18.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANYUNQI.get()) == true)) {
					{
						// Repeated +0.1 steps use double arithmetic, so ten steps from 0 give
						// 0.9999999999999999 rather than exactly 1. No cap such as qiyun_shangxian
						// is applied here.
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun + 0.1);
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						final String _objective019 = ("\u541E\u56DB\u8F6C\u8FD0\u6C14");
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objective019);
						if (_so == null) {
							_so = _sc.addObjective(_objective019, ObjectiveCriteria.DUMMY, Component.literal(_objective019), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("\u541E\u56DB\u8F6C\u8FD0\u6C14", entity)) + 1);
					}
					if (entity instanceof Player _player)
						{
							ItemStack _stktoremove = (entity instanceof LivingEntity _livEnt19 ? _livEnt19.getOffhandItem() : ItemStack.EMPTY);
							_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
						}
					if (((getEntityScore("\u541E\u56DB\u8F6C\u8FD0\u6C14", entity)) == 100)) {
						{
							final String _objective020 = ("smz");
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective(_objective020);
							if (_so == null) {
								_so = _sc.addObjective(_objective020, ObjectiveCriteria.DUMMY, Component.literal(_objective020), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("smz", entity)) + 100);
						}
						GuChongCDProcedure.execute(entity, itemstack, 200);
						if (world instanceof ServerLevel _level)
							{
								ItemStack _os135 = itemstack;
								_os135.hurtAndBreak(5, _level, null, _stkprov135 -> {
								});
							}
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIYUNQI.get(), x, y, z, 10, 1, 1, 1, 0.1);
						{
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao + 10);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							// At the milestone qiyun_shangxian rises by 10; qiyun itself received
							// only its per-eat 0.1 above.
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun_shangxian + 10);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun_shangxian = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao + 0.8);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
					}
				}
				// Mirrors the YUNQI branch: qiyun falls by 0.1 on every eat, and the milestone
				// grants smz 1000 and dahen_qidao 100 while lowering qiyun_shangxian by 10.
				if ((((entity instanceof LivingEntity _livEnt20 ? _livEnt20.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANHUIQI.get()) == true)) {
					{
						// No lower bound is applied, so a qiyun of 0.05 becomes about -0.05 here.
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun - 0.1);
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						final String _objective021 = ("\u541E\u56DB\u8F6C\u6666\u6C14");
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objective021);
						if (_so == null) {
							_so = _sc.addObjective(_objective021, ObjectiveCriteria.DUMMY, Component.literal(_objective021), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("\u541E\u56DB\u8F6C\u6666\u6C14", entity)) + 1);
					}
					if (entity instanceof Player _player)
						{
							ItemStack _stktoremove = (entity instanceof LivingEntity _livEnt21 ? _livEnt21.getOffhandItem() : ItemStack.EMPTY);
							_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
						}
					if (((getEntityScore("\u541E\u56DB\u8F6C\u6666\u6C14", entity)) == 100)) {
						{
							final String _objective022 = ("smz");
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective(_objective022);
							if (_so == null) {
								_so = _sc.addObjective(_objective022, ObjectiveCriteria.DUMMY, Component.literal(_objective022), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("smz", entity)) + 1000);
						}
						GuChongCDProcedure.execute(entity, itemstack, 200);
						if (world instanceof ServerLevel _level)
							{
								ItemStack _os139 = itemstack;
								_os139.hurtAndBreak(5, _level, null, _stkprov139 -> {
								});
							}
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIHUIQI.get(), x, y, z, 10, 1, 1, 1, 0.1);
						{
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao + 100);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							// qiyun_shangxian falls by 10 with no check against qiyun or against
							// 0.
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun_shangxian - 10);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun_shangxian = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao + 0.8);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
					}
				}
				// Same flow, plus a per-eat effect: jingli rises by 10 on every eat, and the
				// milestone grants smz 100, dahen_qidao 10 and zuida_jingli 150.
				if ((((entity instanceof LivingEntity _livEnt22 ? _livEnt22.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANJINGQI.get()) == true)) {
					{
						// jingli is raised without comparing it to zuida_jingli, so this step
						// alone can push it above that value.
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli + 10);
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						final String _objective023 = ("\u541E\u4E09\u8F6C\u7CBE\u6C14");
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objective023);
						if (_so == null) {
							_so = _sc.addObjective(_objective023, ObjectiveCriteria.DUMMY, Component.literal(_objective023), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("\u541E\u4E09\u8F6C\u7CBE\u6C14", entity)) + 1);
					}
					if (entity instanceof Player _player)
						{
							ItemStack _stktoremove = (entity instanceof LivingEntity _livEnt23 ? _livEnt23.getOffhandItem() : ItemStack.EMPTY);
							_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
						}
					if (((getEntityScore("\u541E\u4E09\u8F6C\u7CBE\u6C14", entity)) == 100)) {
						{
							final String _objective024 = ("smz");
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective(_objective024);
							if (_so == null) {
								_so = _sc.addObjective(_objective024, ObjectiveCriteria.DUMMY, Component.literal(_objective024), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("smz", entity)) + 100);
						}
						GuChongCDProcedure.execute(entity, itemstack, 200);
						if (world instanceof ServerLevel _level)
							{
								ItemStack _os143 = itemstack;
								_os143.hurtAndBreak(5, _level, null, _stkprov143 -> {
								});
							}
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIJINGQI.get(), x, y, z, 10, 1, 1, 1, 0.1);
						{
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao + 10);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							// zuida_jingli grows by 150, for example from 300 to 450. jingli is
							// not topped up to the new value.
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_jingli + 150);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_jingli = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao + 0.8);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
					}
				}
			}
		}
	}

	/**
	 * Reads a score by objective name for the holder returned by getScoreboardName, so scores
	 * follow that name rather than the entity object.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		// A missing objective is not created on read; only the write blocks in execute create
		// objectives.
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		// Returning 0 for a missing objective is what makes the first increment in execute write
		// 1, and lets the first smz bonus start from 0.
		return 0;
	}
}
