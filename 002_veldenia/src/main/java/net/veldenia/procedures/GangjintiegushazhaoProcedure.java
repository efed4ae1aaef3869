/*
 * Casts a fixed technique for a player whose attachment values and slot contents meet its
 * conditions. execute first requires the CHENMO effect to be absent and at least 60 niantou. It
 * then requires enough zhenyuan for a cost scaled by jieduan and zhuanshu, and rolls a success
 * chance raised by Liupai_gudao. On a successful roll it also requires one of four ten-slot sets
 * to hold a fixed item layout. A full success spends zhenyuan, plays an animation and messages
 * nearby players, and, behind three scoreboard guards, raises smz, daohen_jindao and daohen_gudao
 * and resets durability on the matching set. A failed roll spends the same zhenyuan and deals 40
 * damage, and niantou is spent whenever the zhenyuan check passes.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.VeldeniaMod;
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
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Holds only static members: execute is the entry point and getEntityScore the scoreboard reader
 * it uses for its guards.
 */
public class GangjintiegushazhaoProcedure {
	/**
	 * x, y and z are the effect position, used for the search box, particles and sounds instead of
	 * the entity's own location. The world.isClientSide() branches make it handle either logical
	 * side. The attachment writes run on whichever side calls it.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the call before any attachment or scoreboard read, so nothing is
		// spent and nothing is shown.
		if (entity == null)
			return;
		// This gate is silent: failing it shows no message and costs nothing. An entity that is
		// not a LivingEntity counts as lacking CHENMO, so only the niantou test applies to it.
		if (!((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false)) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= 60)) {
			// The threshold is 2536800 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). For
			// zhuanshu 4 and jieduan 1, the divisor is 2^17 * 4 * 3 / 96 = 16384, so about 155
			// zhenyuan is needed. With zhuanshu 0 the divisor is 0, so the double division gives
			// Infinity and this check fails.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 2536800 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)) {
				// The chance is 0.8 + 0.01 * Liupai_gudao. At 0 it is 80 percent and at 10 it is
				// 90 percent. At 20 or more it is at least 1.0, and since Math.random() stays
				// below 1 the roll then always passes.
				if ((Math.random() <= (0.8 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).Liupai_gudao * 0.01))) {
					// Each of the four sets must have the named items in slots 1 to 4, 7 and 8 and
					// nothing in slots 5, 6, 9 and 10. An empty stack reports the air item, so an
					// empty slot satisfies the air test. Any one matching set is enough. If none
					// matches, the else branch only sends a message: zhenyuan is kept, but niantou
					// is still spent further down.
					if (((((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong1).getItem() == VeldeniaModItems.GANJINGU.get()) ? 1 : 0) == 1) && ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong2).getItem() == VeldeniaModItems.TIE_GU_GU.get()) ? 1 : 0) == 1)
							&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong3).getItem() == VeldeniaModItems.TIE_PI_GU_3.get()) ? 1 : 0) == 1)
							&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong4).getItem() == VeldeniaModItems.TONG_PI_GU_SAN_ZHUAN.get()) ? 1 : 0) == 1)
							&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong5).getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1) && ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong6).getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1)
							&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong7).getItem() == VeldeniaModItems.GU_ZHU_GU.get()) ? 1 : 0) == 1)
							&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong8).getItem() == VeldeniaModItems.YU_GU_GU.get()) ? 1 : 0) == 1) && ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong9).getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1)
							&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong10).getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1))
							|| ((((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong1).getItem() == VeldeniaModItems.GANJINGU.get()) ? 1 : 0) == 1) && ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong2).getItem() == VeldeniaModItems.TIE_GU_GU.get()) ? 1 : 0) == 1)
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong3).getItem() == VeldeniaModItems.TIE_PI_GU_3.get()) ? 1 : 0) == 1)
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong4).getItem() == VeldeniaModItems.TONG_PI_GU_SAN_ZHUAN.get()) ? 1 : 0) == 1)
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong5).getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1)
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong6).getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1)
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong7).getItem() == VeldeniaModItems.GU_ZHU_GU.get()) ? 1 : 0) == 1)
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong8).getItem() == VeldeniaModItems.YU_GU_GU.get()) ? 1 : 0) == 1)
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong9).getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1)
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong10).getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1))
									|| ((((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong1).getItem() == VeldeniaModItems.GANJINGU.get()) ? 1 : 0) == 1) && ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong2).getItem() == VeldeniaModItems.TIE_GU_GU.get()) ? 1 : 0) == 1)
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong3).getItem() == VeldeniaModItems.TIE_PI_GU_3.get()) ? 1 : 0) == 1)
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong4).getItem() == VeldeniaModItems.TONG_PI_GU_SAN_ZHUAN.get()) ? 1 : 0) == 1)
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong5).getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1)
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong6).getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1)
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong7).getItem() == VeldeniaModItems.GU_ZHU_GU.get()) ? 1 : 0) == 1)
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong8).getItem() == VeldeniaModItems.YU_GU_GU.get()) ? 1 : 0) == 1)
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong9).getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1)
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong10).getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1))
											|| (((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong1).getItem() == VeldeniaModItems.GANJINGU.get()) ? 1 : 0) == 1) && ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong2).getItem() == VeldeniaModItems.TIE_GU_GU.get()) ? 1 : 0) == 1)
													&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong3).getItem() == VeldeniaModItems.TIE_PI_GU_3.get()) ? 1 : 0) == 1)
													&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong4).getItem() == VeldeniaModItems.TONG_PI_GU_SAN_ZHUAN.get()) ? 1 : 0) == 1)
													&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong5).getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1)
													&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong6).getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1)
													&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong7).getItem() == VeldeniaModItems.GU_ZHU_GU.get()) ? 1 : 0) == 1)
													&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong8).getItem() == VeldeniaModItems.YU_GU_GU.get()) ? 1 : 0) == 1)
													&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong9).getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1)
													&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong10).getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1)))))) {
						{
							// The cost uses 2536800 over the same divisor as the check above. With
							// the numbers there, that is about 155 zhenyuan, the same as the
							// threshold.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
									- 2536800
											/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
													* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
							// Each attachment write here fetches the attachment again, assigns,
							// then calls markSyncDirty, and every later write follows the same
							// pattern.
							_vars.markSyncDirty();
						}
						// Called on the client, this requires the entity to be a Player, because
						// the cast throws a ClassCastException for any other entity.
						if (world.isClientSide())
							SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
						// The server sends the animation message to every player in the caster's
						// dimension, including the caster.
						if (!world.isClientSide() && entity instanceof Player _player)
							PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(),
									new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", _player.getId(), false));
						{
							Vec3 _center = new Vec3(x, y, z);
							// A zero-size box inflated by 10 spans 20 blocks on each axis around
							// the position. The filter accepts every entity, and the sort by
							// squared distance only sets the order in which the message goes out.
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								// Only players get the message, and only from a server-side level,
								// so a client-side call messages no one.
								if (entityiterator instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("凡道杀招-钢筋铁骨!"), false);
							}
						}
						// A missing smz objective reads as 0 and passes. Above 5000 the whole
						// block is skipped: no buffs, no sound from the later branch and no
						// Liupai_gudao growth, although zhenyuan and niantou are already spent.
						if (getEntityScore("smz", entity) <= 5000) {
							// A nonzero 钢筋蛊sy score sends the caster to the repeat message in the
							// else branch instead of applying the effect again.
							if (getEntityScore("钢筋蛊sy", entity) == 0) {
								// When 钢筋蛊sy is 0 but 铁骨蛊sy is nonzero, nothing in this block runs
								// and no message is sent. The cast sound and Liupai_gudao growth
								// below still happen.
								if (getEntityScore("铁骨蛊sy", entity) == 0) {
									{
										// Each of these three blocks creates its objective as a
										// dummy integer objective if it is missing, then sets the
										// caster's score under their scoreboard name.
										Entity _ent = entity;
										Scoreboard _sc = _ent.level().getScoreboard();
										Objective _so = _sc.getObjective("铁骨蛊sy");
										if (_so == null)
											_so = _sc.addObjective("铁骨蛊sy", ObjectiveCriteria.DUMMY, Component.literal("铁骨蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
										_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
									}
									{
										Entity _ent = entity;
										Scoreboard _sc = _ent.level().getScoreboard();
										Objective _so = _sc.getObjective("钢筋蛊sy");
										if (_so == null)
											_so = _sc.addObjective("钢筋蛊sy", ObjectiveCriteria.DUMMY, Component.literal("钢筋蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
										// Once 钢筋蛊sy is set to 11, later casts take the
										// repeat-message branch until the score returns to 0.
										_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(11);
									}
									{
										Entity _ent = entity;
										Scoreboard _sc = _ent.level().getScoreboard();
										Objective _so = _sc.getObjective("smz");
										if (_so == null)
											_so = _sc.addObjective("smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null);
										// The new value is the current smz plus (amplifier + 1) *
										// 1000. For example, 3000 with no WEI_LI_FAN_BEI effect
										// becomes 4000, and 3000 with amplifier 1 becomes 5000. A
										// score of 5000 still passes the 5000 gate on a later
										// cast. The objective exists by this point, so the read
										// returns the stored value.
										_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
												.set(getEntityScore("smz", entity) + (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1)
														* 1000);
									}
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										// Each full application adds 12 to daohen_jindao here and
										// 12 to daohen_gudao in the next block.
										_vars.daohen_jindao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao + 12);
										_vars.markSyncDirty();
									}
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.daohen_gudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_gudao + 12);
										_vars.markSyncDirty();
									}
									// Particles are sent only from a ServerLevel: 50 of them with
									// spreads 1, 2 and 1 and speed 0.1.
									if (world instanceof ServerLevel _level)
										_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 50, 1, 2, 1, 0.1);
									// The sound is queued through queueServerWork with a delay of
									// 5. Inside the lambda the captured world again chooses
									// between a server broadcast and a client-local sound.
									VeldeniaMod.queueServerWork(5, () -> {
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1);
											} else {
												_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1, false);
											}
										}
									});
									// Level event 2001 with the iron block's state id shows the
									// block-break effect for an iron block at the position.
									world.levelEvent(2001, BlockPos.containing(x, y, z), Block.getId(Blocks.IRON_BLOCK.defaultBlockState()));
									// The sets are tested in order 1 to 4, and only the first
									// match is updated, even if several sets match. The gate above
									// already required a match and nothing changes the slots in
									// between, so exactly one of these branches runs.
									if (((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong1).getItem() == VeldeniaModItems.GANJINGU.get()) ? 1 : 0) == 1) && ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong2).getItem() == VeldeniaModItems.TIE_GU_GU.get()) ? 1 : 0) == 1)
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong3).getItem() == VeldeniaModItems.TIE_PI_GU_3.get()) ? 1 : 0) == 1)
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong4).getItem() == VeldeniaModItems.TONG_PI_GU_SAN_ZHUAN.get()) ? 1 : 0) == 1)
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong5).getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1) && ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong6).getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1)
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong7).getItem() == VeldeniaModItems.GU_ZHU_GU.get()) ? 1 : 0) == 1)
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong8).getItem() == VeldeniaModItems.YU_GU_GU.get()) ? 1 : 0) == 1) && ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong9).getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1)
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong10).getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1)) {
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											// Only the slots that hold items, 1 to 4, 7 and 8, get
											// durability 102. The empty slots 5, 6, 9 and 10 are
											// left alone.
											_vars.ShaZhao1_GuChong1_NaiJiu = 102;
											_vars.markSyncDirty();
										}
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.ShaZhao1_GuChong2_NaiJiu = 102;
											_vars.markSyncDirty();
										}
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.ShaZhao1_GuChong3_NaiJiu = 102;
											_vars.markSyncDirty();
										}
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.ShaZhao1_GuChong4_NaiJiu = 102;
											_vars.markSyncDirty();
										}
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.ShaZhao1_GuChong7_NaiJiu = 102;
											_vars.markSyncDirty();
										}
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.ShaZhao1_GuChong8_NaiJiu = 102;
											_vars.markSyncDirty();
										}
									} else if (((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong1).getItem() == VeldeniaModItems.GANJINGU.get()) ? 1 : 0) == 1)
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong2).getItem() == VeldeniaModItems.TIE_GU_GU.get()) ? 1 : 0) == 1)
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong3).getItem() == VeldeniaModItems.TIE_PI_GU_3.get()) ? 1 : 0) == 1)
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong4).getItem() == VeldeniaModItems.TONG_PI_GU_SAN_ZHUAN.get()) ? 1 : 0) == 1)
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong5).getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1)
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong6).getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1)
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong7).getItem() == VeldeniaModItems.GU_ZHU_GU.get()) ? 1 : 0) == 1)
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong8).getItem() == VeldeniaModItems.YU_GU_GU.get()) ? 1 : 0) == 1)
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong9).getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1)
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong10).getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1)) {
										{
											// Second set: same six durability writes as for the
											// first set.
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.ShaZhao2_GuChong1_NaiJiu = 102;
											_vars.markSyncDirty();
										}
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.ShaZhao2_GuChong2_NaiJiu = 102;
											_vars.markSyncDirty();
										}
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.ShaZhao2_GuChong3_NaiJiu = 102;
											_vars.markSyncDirty();
										}
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.ShaZhao2_GuChong4_NaiJiu = 102;
											_vars.markSyncDirty();
										}
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.ShaZhao2_GuChong7_NaiJiu = 102;
											_vars.markSyncDirty();
										}
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.ShaZhao2_GuChong8_NaiJiu = 102;
											_vars.markSyncDirty();
										}
									} else if (((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong1).getItem() == VeldeniaModItems.GANJINGU.get()) ? 1 : 0) == 1)
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong2).getItem() == VeldeniaModItems.TIE_GU_GU.get()) ? 1 : 0) == 1)
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong3).getItem() == VeldeniaModItems.TIE_PI_GU_3.get()) ? 1 : 0) == 1)
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong4).getItem() == VeldeniaModItems.TONG_PI_GU_SAN_ZHUAN.get()) ? 1 : 0) == 1)
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong5).getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1)
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong6).getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1)
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong7).getItem() == VeldeniaModItems.GU_ZHU_GU.get()) ? 1 : 0) == 1)
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong8).getItem() == VeldeniaModItems.YU_GU_GU.get()) ? 1 : 0) == 1)
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong9).getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1)
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong10).getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1)) {
										{
											// Third set: same six durability writes as for the
											// first set.
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.ShaZhao3_GuChong1_NaiJiu = 102;
											_vars.markSyncDirty();
										}
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.ShaZhao3_GuChong2_NaiJiu = 102;
											_vars.markSyncDirty();
										}
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.ShaZhao3_GuChong3_NaiJiu = 102;
											_vars.markSyncDirty();
										}
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.ShaZhao3_GuChong4_NaiJiu = 102;
											_vars.markSyncDirty();
										}
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.ShaZhao3_GuChong7_NaiJiu = 102;
											_vars.markSyncDirty();
										}
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.ShaZhao3_GuChong8_NaiJiu = 102;
											_vars.markSyncDirty();
										}
									} else if (((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong1).getItem() == VeldeniaModItems.GANJINGU.get()) ? 1 : 0) == 1)
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong2).getItem() == VeldeniaModItems.TIE_GU_GU.get()) ? 1 : 0) == 1)
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong3).getItem() == VeldeniaModItems.TIE_PI_GU_3.get()) ? 1 : 0) == 1)
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong4).getItem() == VeldeniaModItems.TONG_PI_GU_SAN_ZHUAN.get()) ? 1 : 0) == 1)
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong5).getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1)
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong6).getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1)
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong7).getItem() == VeldeniaModItems.GU_ZHU_GU.get()) ? 1 : 0) == 1)
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong8).getItem() == VeldeniaModItems.YU_GU_GU.get()) ? 1 : 0) == 1)
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong9).getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1)
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong10).getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1)) {
										{
											// Fourth set: same six durability writes as for the
											// first set.
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.ShaZhao4_GuChong1_NaiJiu = 102;
											_vars.markSyncDirty();
										}
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.ShaZhao4_GuChong2_NaiJiu = 102;
											_vars.markSyncDirty();
										}
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.ShaZhao4_GuChong3_NaiJiu = 102;
											_vars.markSyncDirty();
										}
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.ShaZhao4_GuChong4_NaiJiu = 102;
											_vars.markSyncDirty();
										}
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.ShaZhao4_GuChong7_NaiJiu = 102;
											_vars.markSyncDirty();
										}
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.ShaZhao4_GuChong8_NaiJiu = 102;
											_vars.markSyncDirty();
										}
									}
								}
							} else {
								// Reached when 钢筋蛊sy is nonzero. Zhenyuan and niantou are still
								// spent, and the sound and Liupai_gudao growth below still run.
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("无法重复改造肉身。"), false);
							}
							// This sound plays whenever the smz gate passed, whether the effect
							// was applied, refused as a repeat, or silently skipped by the 铁骨蛊sy
							// guard.
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							// The growth needs zhuanshu to equal exactly 4. The cap is checked
							// before adding, so Liupai_gudao can pass 1000: 990 becomes 1010 and
							// then stops growing. One grant from 0 brings it to 20, which already
							// makes the success roll certain.
							if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).Liupai_gudao < 1000)) {
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.Liupai_gudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).Liupai_gudao + 20);
									_vars.markSyncDirty();
								}
							}
						}
					} else {
						// Missing items: only this message is shown. Zhenyuan is not deducted on
						// this path, but niantou is still reduced by 60 below.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("蛊虫缺少!无法催动杀招!"), false);
					}
				} else {
					// Failed roll: the full zhenyuan cost is spent here too, before the damage.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("杀招催动失败"), false);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
								- 2536800 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
										* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
						_vars.markSyncDirty();
					}
					// The 40 damage uses the fell-out-of-world damage type, taken from the world's
					// registry through holderOrThrow.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), (float) 40);
				}
				{
					// Niantou drops by 60 on all three paths inside the zhenyuan check: full
					// success, missing items and failed roll. For example, 100 becomes 40, and the
					// next cast then stops silently at the first gate.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 60);
					_vars.markSyncDirty();
				}
			} else {
				// Insufficient zhenyuan costs nothing. It also catches zhuanshu 0, where the
				// threshold is infinite.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("真元不足无法催动杀招!!!"), false);
			}
		}
	}

	/**
	 * Reads a named objective's score for the entity's scoreboard name and returns 0 when the
	 * objective does not exist. When the objective does exist, getOrCreatePlayerScore adds an
	 * entry for the holder if one is missing, so a read can create a zero score.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}
}
