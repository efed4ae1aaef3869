/*
 * Runs a costed ability for an entity, driven entirely by the fields of its PLAYER_VARIABLES
 * attachment, and passes through a chain of gates in order. The gates are: no CHENMO effect and at
 * least 80 niantou; a random roll; a matching ten-slot loadout in any of four ShaZhao groups (or
 * membership in the veldenia:gushi entity tag); and enough zhenyuan for a cost that shrinks as
 * jieduan and zhuanshu grow. On success it subtracts that cost, plays an animation, messages
 * nearby players, spawns particles and a bell sound. For zhuanshu 3, 4 or 5 it also applies
 * GUI_SHI_BAO_MING_YIN and stores the caster's coordinates in three scoreboard objectives. Every
 * path that clears the first gate, whether it succeeds or fails later, ends by taking 80 niantou.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Holds only the static entry point below; no state is kept between calls.
 */
public class Guishibaomingyin5Procedure {
	/**
	 * x, y and z are the centre used for the player search, the particles and the sound, while the
	 * scoreboard stores the entity's own position; world may be either side, and each side effect
	 * checks the side it needs.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity returns here, before any cost or niantou is taken.
		if (entity == null)
			return;
		// Silenced entities or those without enough niantou do nothing at all
		if ((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.CHENMO))
				|| !((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 80))
			return;
		// The success chance starts at 90% and rises by one point per liupai_zhoudao: at 5 the
		// threshold is 0.95, and at 10 or more it reaches 1.0, which Math.random (always below 1)
		// can never exceed, so the roll cannot fail.
		if (Math.random() <= 0.9 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao * 0.01) {
			// && binds tighter than ||, so each ShaZhao group of ten slots is matched on its own.
			// Any one of the four groups matching passes. In a match, slots 5 and 9 must hold air
			// and the other eight must hold these exact items. An entity whose type is in the
			// veldenia:gushi tag passes without any loadout.
			if ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong1).getItem() == VeldeniaModItems.FUZHEGU.get() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong2).getItem() == VeldeniaModItems.SHIBIGU.get() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong3).getItem() == VeldeniaModItems.CUN_GUANG_YIN_3.get() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong4).getItem() == VeldeniaModItems.NINGSHIGU.get() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong5).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong6).getItem() == VeldeniaModItems.YANSHIGU.get() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong7).getItem() == VeldeniaModItems.SUTAIGU_2.get() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong8).getItem() == VeldeniaModItems.SHIZHIGU.get() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong9).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong10).getItem() == VeldeniaModItems.SUTAIGU.get() ? 1 : 0) == 1
					|| (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong1).getItem() == VeldeniaModItems.FUZHEGU.get() ? 1 : 0) == 1
							&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong2).getItem() == VeldeniaModItems.SHIBIGU.get() ? 1 : 0) == 1
							&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong3).getItem() == VeldeniaModItems.CUN_GUANG_YIN_3.get() ? 1 : 0) == 1
							&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong4).getItem() == VeldeniaModItems.NINGSHIGU.get() ? 1 : 0) == 1
							&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong5).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
							&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong6).getItem() == VeldeniaModItems.YANSHIGU.get() ? 1 : 0) == 1
							&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong7).getItem() == VeldeniaModItems.SUTAIGU_2.get() ? 1 : 0) == 1
							&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong8).getItem() == VeldeniaModItems.SHIZHIGU.get() ? 1 : 0) == 1
							&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong9).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
							&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong10).getItem() == VeldeniaModItems.SUTAIGU.get() ? 1 : 0) == 1
					|| (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong1).getItem() == VeldeniaModItems.FUZHEGU.get() ? 1 : 0) == 1
							&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong2).getItem() == VeldeniaModItems.SHIBIGU.get() ? 1 : 0) == 1
							&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong3).getItem() == VeldeniaModItems.CUN_GUANG_YIN_3.get() ? 1 : 0) == 1
							&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong4).getItem() == VeldeniaModItems.NINGSHIGU.get() ? 1 : 0) == 1
							&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong5).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
							&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong6).getItem() == VeldeniaModItems.YANSHIGU.get() ? 1 : 0) == 1
							&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong7).getItem() == VeldeniaModItems.SUTAIGU_2.get() ? 1 : 0) == 1
							&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong8).getItem() == VeldeniaModItems.SHIZHIGU.get() ? 1 : 0) == 1
							&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong9).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
							&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong10).getItem() == VeldeniaModItems.SUTAIGU.get() ? 1 : 0) == 1
					|| (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong1).getItem() == VeldeniaModItems.FUZHEGU.get() ? 1 : 0) == 1
							&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong2).getItem() == VeldeniaModItems.SHIBIGU.get() ? 1 : 0) == 1
							&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong3).getItem() == VeldeniaModItems.CUN_GUANG_YIN_3.get() ? 1 : 0) == 1
							&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong4).getItem() == VeldeniaModItems.NINGSHIGU.get() ? 1 : 0) == 1
							&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong5).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
							&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong6).getItem() == VeldeniaModItems.YANSHIGU.get() ? 1 : 0) == 1
							&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong7).getItem() == VeldeniaModItems.SUTAIGU_2.get() ? 1 : 0) == 1
							&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong8).getItem() == VeldeniaModItems.SHIZHIGU.get() ? 1 : 0) == 1
							&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong9).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
							&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong10).getItem() == VeldeniaModItems.SUTAIGU.get() ? 1 : 0) == 1
					|| entity.getType().is(
							TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:" + "gushi")))) {
				// The cost is 823000 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96); with
				// zhuanshu 3 and jieduan 1 that is 823000 / (8192 · 3 · 3 / 96) = 823000 / 768 ≈
				// 1071.6. With zhuanshu 0 the divisor is 0, the double division gives positive
				// infinity, and this check fails for any finite zhenyuan.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (823000)
						/ (Math.pow(2, (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3D / 96D)) {
					{
						// Writes go through the attachment object returned by getData, while the
						// right-hand side reads the same data back through a fresh getData call.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Subtracts exactly the amount tested just above; the two expressions must
						// be changed together, or the check could pass while the deduction takes a
						// different amount.
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
								- (823000)
								/ (Math.pow(2, (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)))
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3D / 96D);
						// Called after each change to the attachment, as every write in this
						// method does.
						_vars.markSyncDirty();
					}
					// On the client the caster plays the animation locally; the cast to Player
					// assumes the caster is a player on this side.
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
					}
					// On the server the same animation name and the caster's entity id are sent to
					// every player in the caster's dimension.
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
					}
					{
						// The search box is a cube inflated by 25 in every direction from the
						// point, so it spans 50 blocks per axis; sorting by squared distance means
						// nearer players get the message first.
						final Vec3 _center = new Vec3(x, y, z);
						List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25), e -> true).stream()
								.sorted(Comparator.comparingDouble(_enti -> _enti.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _entfound) {
							// Only server-side players receive the chat message, so a client-side
							// run sends nothing here.
							if (entityiterator instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u51E1\u9053\u6740\u62DB-\u5F52\u65F6\u4FDD\u547D\u5370!"), false);
						}
					}
					// Each of the three particle types is sent 25 times with a spread of 0.5 on
					// each axis and speed 1; this only happens when world is a ServerLevel.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHOUDAOLIZI.get(), x, y, z, 25, 0.5, 0.5, 0.5, 1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHOUDAOLIZI_2.get(), x, y, z, 25, 0.5, 0.5, 0.5, 1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHOUDAOLIZI_3.get(), x, y, z, 25, 0.5, 0.5, 0.5, 1);
					// The server plays the bell sound with a null player, so it reaches every
					// nearby client including the caster; the client branch plays it locally
					// instead.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									(BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.bell.resonate"))), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, (BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.bell.resonate"))), SoundSource.NEUTRAL,
									1, 1, false);
						}
					}
					// Only zhuanshu 3, 4 and 5 lead to an effect and saved coordinates; any other
					// value below 6 skips this block, and values of 6 or more fail the outer test.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu < 6) {
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
							{
								if (entity instanceof LivingEntity _entity) {
									// A duration of Integer.MAX_VALUE ticks gives zhuanshu 3 an
									// effect that in practice does not run out, unlike the 6000
									// and 1200 tick durations below.
									if (!_entity.level().isClientSide())
										_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.GUI_SHI_BAO_MING_YIN, Integer.MAX_VALUE, 0, false, false));
								}
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								// The X, Y and Z objectives are looked up by name and created as
								// dummy integer objectives on first use, so the first run needs no
								// prior scoreboard setup.
								Objective _so = _sc.getObjective("\u5F52\u65F6\u4FDD\u547D\u5370_X");
								if (_so == null)
									_so = _sc.addObjective("\u5F52\u65F6\u4FDD\u547D\u5370_X", ObjectiveCriteria.DUMMY, Component.literal("\u5F52\u65F6\u4FDD\u547D\u5370_X"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								// The score is keyed by the entity's scoreboard name. The (int)
								// cast truncates toward zero, so an X of -3.7 is stored as -3, not
								// as the block coordinate -4.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entity.getX());
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u5F52\u65F6\u4FDD\u547D\u5370_Y");
								if (_so == null)
									_so = _sc.addObjective("\u5F52\u65F6\u4FDD\u547D\u5370_Y", ObjectiveCriteria.DUMMY, Component.literal("\u5F52\u65F6\u4FDD\u547D\u5370_Y"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entity.getY());
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u5F52\u65F6\u4FDD\u547D\u5370_Z");
								if (_so == null)
									_so = _sc.addObjective("\u5F52\u65F6\u4FDD\u547D\u5370_Z", ObjectiveCriteria.DUMMY, Component.literal("\u5F52\u65F6\u4FDD\u547D\u5370_Z"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entity.getZ());
							}
						} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
							{
								// For zhuanshu 4 the effect lasts 6000 ticks, which is five
								// minutes at twenty ticks per second; the coordinate writes after
								// it match the zhuanshu 3 branch.
								if (entity instanceof LivingEntity _entity) {
									if (!_entity.level().isClientSide())
										_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.GUI_SHI_BAO_MING_YIN, 6000, 0, false, false));
								}
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u5F52\u65F6\u4FDD\u547D\u5370_X");
								if (_so == null)
									_so = _sc.addObjective("\u5F52\u65F6\u4FDD\u547D\u5370_X", ObjectiveCriteria.DUMMY, Component.literal("\u5F52\u65F6\u4FDD\u547D\u5370_X"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								// The same objectives and keys as in the zhuanshu 3 branch, so a
								// later cast overwrites the coordinates saved by an earlier one.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entity.getX());
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u5F52\u65F6\u4FDD\u547D\u5370_Y");
								if (_so == null)
									_so = _sc.addObjective("\u5F52\u65F6\u4FDD\u547D\u5370_Y", ObjectiveCriteria.DUMMY, Component.literal("\u5F52\u65F6\u4FDD\u547D\u5370_Y"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entity.getY());
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u5F52\u65F6\u4FDD\u547D\u5370_Z");
								if (_so == null)
									_so = _sc.addObjective("\u5F52\u65F6\u4FDD\u547D\u5370_Z", ObjectiveCriteria.DUMMY, Component.literal("\u5F52\u65F6\u4FDD\u547D\u5370_Z"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entity.getZ());
							}
						} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
							{
								// For zhuanshu 5 the effect lasts 1200 ticks, one minute at twenty
								// ticks per second, followed by the same three coordinate writes.
								if (entity instanceof LivingEntity _entity) {
									if (!_entity.level().isClientSide())
										_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.GUI_SHI_BAO_MING_YIN, 1200, 0, false, false));
								}
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u5F52\u65F6\u4FDD\u547D\u5370_X");
								if (_so == null)
									_so = _sc.addObjective("\u5F52\u65F6\u4FDD\u547D\u5370_X", ObjectiveCriteria.DUMMY, Component.literal("\u5F52\u65F6\u4FDD\u547D\u5370_X"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entity.getX());
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u5F52\u65F6\u4FDD\u547D\u5370_Y");
								if (_so == null)
									_so = _sc.addObjective("\u5F52\u65F6\u4FDD\u547D\u5370_Y", ObjectiveCriteria.DUMMY, Component.literal("\u5F52\u65F6\u4FDD\u547D\u5370_Y"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entity.getY());
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u5F52\u65F6\u4FDD\u547D\u5370_Z");
								if (_so == null)
									_so = _sc.addObjective("\u5F52\u65F6\u4FDD\u547D\u5370_Z", ObjectiveCriteria.DUMMY, Component.literal("\u5F52\u65F6\u4FDD\u547D\u5370_Z"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entity.getZ());
							}
						}
					}
					// liupai_zhoudao grows by 10 per successful cast only at zhuanshu 3. The 500
					// limit is checked before adding, so 495 becomes 505 and then stops growing.
					// Each point also raises the roll chance above.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao < 500) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_zhoudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao + 10;
							_vars.markSyncDirty();
						}
					}
				} else {
					// Reached when the loadout matches but zhenyuan is below the cost; nothing is
					// deducted except the niantou taken at the end.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u771F\u5143\u4E0D\u8DB3\u65E0\u6CD5\u50AC\u52A8\u6740\u62DB!!!"), false);
				}
			} else {
				// Reached when none of the four ShaZhao groups match and the entity type is not in
				// the veldenia:gushi tag.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u86CA\u866B\u7F3A\u5C11!\u65E0\u6CD5\u50AC\u52A8\u6740\u62DB!"), false);
			}
		} else {
			// A failed roll skips every other check: it sends a chat message and, below, deals
			// damage.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u6740\u62DB\u50AC\u52A8\u5931\u8D25"), false);
			// The failed roll deals 100 damage of the fell-out-of-world type; holderOrThrow throws
			// if that damage type is not registered in this world.
			entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), 100);
		}
		{
			// Runs after every branch above, so a failed roll, a missing loadout or too little
			// zhenyuan each still cost 80 niantou. Because the first guard required at least 80,
			// one call takes niantou no lower than zero.
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 80;
			_vars.markSyncDirty();
		}
	}
}
