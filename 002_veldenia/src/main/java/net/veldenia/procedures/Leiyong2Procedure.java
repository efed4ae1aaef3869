/*
 * Casts a thunder kill move for an entity, reading and writing all of its numbers through the
 * PLAYER_VARIABLES attachment. It first checks the CHENMO effect and niantou, then checks a
 * zhenyuan cost that scales with jieduan and zhuanshu, then makes a success roll. On success it
 * also requires a fixed ten-slot gu layout in any of four kill-move groups, or the veldenia:gushi
 * entity tag. When that check passes it spends zhenyuan, plays an animation and sound, sends an
 * announcement and queues four waves. Each wave damages nearby entities through
 * ShangHaiLiuCheng1Procedure, applies MABI, bursts particles, plays a sound and spawns ten
 * lightning bolts around the cast point. A failed roll instead spends zhenyuan and deals 20
 * damage, and every attempt that gets past the cost check loses 60 niantou.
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
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * The class has no fields; all state it touches is the caster's and targets' attachment data,
 * their effects and the world.
 */
public class Leiyong2Procedure {
	/**
	 * x, y, z is the cast point: every search box, sound, particle burst and lightning offset is
	 * centred on it rather than on the caster, so later waves stay where the move was cast even if
	 * the caster moves. A null entity returns at once.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Nothing happens, not even a message, while the caster has CHENMO or holds fewer than 60
		// niantou. An entity that is not a LivingEntity passes the effect part, because that check
		// needs a LivingEntity.
		if (!(entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO)) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 60) {
			// The cost is 736800 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), computed in
			// double because Math.pow returns a double. For jieduan 1 and zhuanshu 1: 2^5 = 32,
			// 32*1*3/96 = 1, so the cost is 736800. For jieduan 0 and zhuanshu 2: 2^8 = 256,
			// 256*2*3/96 = 16, so the cost is 46050. With zhuanshu 0 the divisor is 0 and the cost
			// is positive infinity, so this check fails. The same expression is repeated at both
			// deduction sites and has to stay identical to this one.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 736800 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
				// Math.random() lies in [0, 1), so with liupai_leidao 0 the roll passes 90% of the
				// time, and at liupai_leidao 1 or more the threshold reaches 1.0 and it always
				// passes. Inside, one ShaZhao group must hold ZHA_LEI_GU, CHUN_YU_GU, DIANJIANGGU,
				// SHAN_GUANG_GU and SHUI_LAO_GU in slots 1 to 5, air in slots 6, 7, 9 and 10, and
				// LEI_YI_GU in slot 8. An empty stack reports air.
				if (Math.random() <= 0.9 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_leidao * 0.1) {
					// any of the four kill-move slots must hold the required gu layout
					if ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong1.getItem() == VeldeniaModItems.ZHA_LEI_GU.get()) ? 1 : 0) == 1 && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong2.getItem() == VeldeniaModItems.CHUN_YU_GU.get()) ? 1 : 0) == 1
							&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong3.getItem() == VeldeniaModItems.DIANJIANGGU.get()) ? 1 : 0) == 1 && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong4.getItem() == VeldeniaModItems.SHAN_GUANG_GU.get()) ? 1 : 0) == 1
							&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong5.getItem() == VeldeniaModItems.SHUI_LAO_GU.get()) ? 1 : 0) == 1 && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong6.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1
							&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong7.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1 && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong8.getItem() == VeldeniaModItems.LEI_YI_GU.get()) ? 1 : 0) == 1
							&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong9.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1 && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong10.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1
							|| ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong1.getItem() == VeldeniaModItems.ZHA_LEI_GU.get()) ? 1 : 0) == 1 && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong2.getItem() == VeldeniaModItems.CHUN_YU_GU.get()) ? 1 : 0) == 1
									&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong3.getItem() == VeldeniaModItems.DIANJIANGGU.get()) ? 1 : 0) == 1 && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong4.getItem() == VeldeniaModItems.SHAN_GUANG_GU.get()) ? 1 : 0) == 1
									&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong5.getItem() == VeldeniaModItems.SHUI_LAO_GU.get()) ? 1 : 0) == 1 && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong6.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1
									&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong7.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1 && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong8.getItem() == VeldeniaModItems.LEI_YI_GU.get()) ? 1 : 0) == 1
									&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong9.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1 && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong10.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1)
							|| ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong1.getItem() == VeldeniaModItems.ZHA_LEI_GU.get()) ? 1 : 0) == 1 && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong2.getItem() == VeldeniaModItems.CHUN_YU_GU.get()) ? 1 : 0) == 1
									&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong3.getItem() == VeldeniaModItems.DIANJIANGGU.get()) ? 1 : 0) == 1 && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong4.getItem() == VeldeniaModItems.SHAN_GUANG_GU.get()) ? 1 : 0) == 1
									&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong5.getItem() == VeldeniaModItems.SHUI_LAO_GU.get()) ? 1 : 0) == 1 && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong6.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1
									&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong7.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1 && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong8.getItem() == VeldeniaModItems.LEI_YI_GU.get()) ? 1 : 0) == 1
									&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong9.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1 && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong10.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1)
							|| ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong1.getItem() == VeldeniaModItems.ZHA_LEI_GU.get()) ? 1 : 0) == 1 && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong2.getItem() == VeldeniaModItems.CHUN_YU_GU.get()) ? 1 : 0) == 1
									&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong3.getItem() == VeldeniaModItems.DIANJIANGGU.get()) ? 1 : 0) == 1 && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong4.getItem() == VeldeniaModItems.SHAN_GUANG_GU.get()) ? 1 : 0) == 1
									&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong5.getItem() == VeldeniaModItems.SHUI_LAO_GU.get()) ? 1 : 0) == 1 && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong6.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1
									&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong7.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1 && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong8.getItem() == VeldeniaModItems.LEI_YI_GU.get()) ? 1 : 0) == 1
									&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong9.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1 && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong10.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1)
							|| entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:gushi")))) {
						{
							// This spends the same cost that was just checked, so zhenyuan ends at
							// zero or more on this path.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 736800 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
							_vars.markSyncDirty();
						}
						// The client plays the animation locally, and the server broadcasts it to
						// every player in the caster's dimension. Because of this, the procedure
						// shows the animation whichever side calls it.
						if (world.isClientSide())
							SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong4", false);
						// The server broadcast happens only for a Player caster; other casters get
						// no server-side animation message.
						if (!world.isClientSide() && entity instanceof Player) {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong4", entity.getId(), false));
						}
						{
							Vec3 _center = new Vec3(x, y, z);
							// The announcement goes to each player inside a cube 20 blocks wide
							// (10 each way) around the cast point; 10 / 1 is integer 10.
							// Non-player entities in the box are found but skipped, and the
							// message is sent only on the server side.
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10 / 1), e -> true).stream().sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								if (entityiterator instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("凡道杀招-\u96F7\u6D8C!"), false);
							}
						}
						// On the server, playSound with a null player sends the sound to all
						// nearby players, the caster included; on the client, only the local copy
						// plays.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						// The four waves are queued at 15, 30, 45 and 60. Each lambda calls
						// getData and hasEffect itself, so the damage inputs, the search radius
						// and the MABI duration use the caster's values at the moment the wave
						// runs, not at cast time. Each wave builds its own target list, so
						// entities that arrive between waves are hit as well.
						VeldeniaMod.queueServerWork(15, () -> {
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("item.trident.thunder")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("item.trident.thunder")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							{
								Vec3 _center = new Vec3(x, y, z);
								// The half-width is 10 * (WEI_LI_FAN_BEI amplifier + 1) / 2 in int
								// arithmetic. That gives 5 without the effect or for a non-living
								// caster, 10 at amplifier 1 and 15 at amplifier 2. So the damage
								// box is half the announcement box until the effect is present.
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10 * ((entity instanceof LivingEntity _livEnt ? (_livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) : 0) + 1) / 2), e -> true).stream()
										.sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center))).toList();
								for (Entity entityiterator : _entfound) {
									// The comparison uses display-name text. This skips the
									// caster, but it also skips any other entity that shares the
									// caster's name.
									if (!entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString())) {
										// Dropped items and arrows inside the box are neither
										// damaged nor given MABI.
										if (!(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow)) {
											// ShangHaiLiuCheng1Procedure receives the caster's and
											// the target's daohen_leidao, the fixed value 250 and
											// the tag "LeiDao". All four waves pass the same
											// arguments, so a target that stays in range is
											// processed up to four times per cast.
											ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_leidao, (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_leidao, 250, "LeiDao");
											// The MABI duration in ticks is (int)(100 *
											// zhoudao_shijian_baifenbi *
											// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) +
											// zhoudao_shijian + ZHOUDAOSHIJIANBUFF amplifier *
											// 10). Both buffs are read from the caster, not the
											// target. For example, baifenbi 1 with zhoudao_shijian
											// 0 and no buffs gives 100, and a ZHOUDAOSHIJIANBUFF
											// at amplifier 2 adds 20. The amplifier is 18 here,
											// and the last two flags make the effect ambient with
											// no particles.
											if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
												_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.MABI, (int) (100 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * ((entity instanceof LivingEntity _entGetPE
														? _entGetPE.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) ? _entGetPE.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0
														: 0) + 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + (entity instanceof LivingEntity _entGetPE ? _entGetPE.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) ? _entGetPE.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0 : 0) * 10), 18, true, false));
										}
									}
								}
							}
							// This sends 1000 LEI_DIAN particles spread 10, 1, 10 around the cast
							// point. It runs only when world is a ServerLevel, so a call on the
							// client shows none.
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.LEI_DIAN.get(), x, y, z, 1000, 10, 1, 10, 0.01);
							// Ten bolts land at the cast height, with x and z offsets drawn
							// inclusively from -10 to 10 and centred in their block. Each offset
							// comes from a newly created RandomSource, so two bolts can land on
							// the same column.
							for (int index0 = 0; index0 < 10; index0++) {
								if (world instanceof ServerLevel _serverLevel) {
									LightningBolt entityToSpawn = EntityType.LIGHTNING_BOLT.create(_serverLevel);
									entityToSpawn.moveTo(Vec3.atBottomCenterOf(BlockPos.containing(x + Mth.nextInt(RandomSource.create(), -10, 10), y, z + Mth.nextInt(RandomSource.create(), -10, 10))));
									_serverLevel.addFreshEntity(entityToSpawn);
								}
							}
						});
						// The second wave uses the same hit logic with MABI amplifier 21. Its
						// thunder sound plays after the damage and particles instead of before
						// them.
						VeldeniaMod.queueServerWork(30, () -> {
							{
								Vec3 _center = new Vec3(x, y, z);
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10 * ((entity instanceof LivingEntity _livEnt ? (_livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) : 0) + 1) / 2), e -> true).stream()
										.sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center))).toList();
								for (Entity entityiterator : _entfound) {
									if (!entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString())) {
										if (!(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow)) {
											ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_leidao, (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_leidao, 250, "LeiDao");
											if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
												_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.MABI, (int) (100 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * ((entity instanceof LivingEntity _entGetPE
														? _entGetPE.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) ? _entGetPE.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0
														: 0) + 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + (entity instanceof LivingEntity _entGetPE ? _entGetPE.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) ? _entGetPE.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0 : 0) * 10), 21, true, false));
										}
									}
								}
							}
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.LEI_DIAN.get(), x, y, z, 1000, 10, 1, 10, 0.01);
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.lightning_bolt.thunder")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.lightning_bolt.thunder")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							for (int index1 = 0; index1 < 10; index1++) {
								if (world instanceof ServerLevel _serverLevel) {
									LightningBolt entityToSpawn = EntityType.LIGHTNING_BOLT.create(_serverLevel);
									entityToSpawn.moveTo(Vec3.atBottomCenterOf(BlockPos.containing(x + Mth.nextInt(RandomSource.create(), -10, 10), y, z + Mth.nextInt(RandomSource.create(), -10, 10))));
									_serverLevel.addFreshEntity(entityToSpawn);
								}
							}
						});
						// The third wave uses the same hit logic with MABI amplifier 5 and plays
						// the impact sound.
						VeldeniaMod.queueServerWork(45, () -> {
							{
								Vec3 _center = new Vec3(x, y, z);
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10 * ((entity instanceof LivingEntity _livEnt ? (_livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) : 0) + 1) / 2), e -> true).stream()
										.sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center))).toList();
								for (Entity entityiterator : _entfound) {
									if (!entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString())) {
										if (!(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow)) {
											ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_leidao, (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_leidao, 250, "LeiDao");
											if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
												_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.MABI, (int) (100 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * ((entity instanceof LivingEntity _entGetPE
														? _entGetPE.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) ? _entGetPE.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0
														: 0) + 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + (entity instanceof LivingEntity _entGetPE ? _entGetPE.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) ? _entGetPE.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0 : 0) * 10), 5, true, false));
										}
									}
								}
							}
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.LEI_DIAN.get(), x, y, z, 1000, 10, 1, 10, 0.01);
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.lightning_bolt.impact")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.lightning_bolt.impact")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							for (int index2 = 0; index2 < 10; index2++) {
								if (world instanceof ServerLevel _serverLevel) {
									LightningBolt entityToSpawn = EntityType.LIGHTNING_BOLT.create(_serverLevel);
									entityToSpawn.moveTo(Vec3.atBottomCenterOf(BlockPos.containing(x + Mth.nextInt(RandomSource.create(), -10, 10), y, z + Mth.nextInt(RandomSource.create(), -10, 10))));
									_serverLevel.addFreshEntity(entityToSpawn);
								}
							}
						});
						// The fourth and last wave uses MABI amplifier 11 and repeats the thunder
						// sound.
						VeldeniaMod.queueServerWork(60, () -> {
							{
								Vec3 _center = new Vec3(x, y, z);
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10 * ((entity instanceof LivingEntity _livEnt ? (_livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) : 0) + 1) / 2), e -> true).stream()
										.sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center))).toList();
								for (Entity entityiterator : _entfound) {
									if (!entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString())) {
										if (!(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow)) {
											ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_leidao, (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_leidao, 250, "LeiDao");
											if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
												_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.MABI, (int) (100 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * ((entity instanceof LivingEntity _entGetPE
														? _entGetPE.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) ? _entGetPE.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0
														: 0) + 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + (entity instanceof LivingEntity _entGetPE ? _entGetPE.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) ? _entGetPE.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0 : 0) * 10), 11, true, false));
										}
									}
								}
							}
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.LEI_DIAN.get(), x, y, z, 1000, 10, 1, 10, 0.01);
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.lightning_bolt.thunder")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.lightning_bolt.thunder")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							for (int index3 = 0; index3 < 10; index3++) {
								if (world instanceof ServerLevel _serverLevel) {
									LightningBolt entityToSpawn = EntityType.LIGHTNING_BOLT.create(_serverLevel);
									entityToSpawn.moveTo(Vec3.atBottomCenterOf(BlockPos.containing(x + Mth.nextInt(RandomSource.create(), -10, 10), y, z + Mth.nextInt(RandomSource.create(), -10, 10))));
									_serverLevel.addFreshEntity(entityToSpawn);
								}
							}
						});
						// Only at zhuanshu 3 does a cast that passed the gu check raise
						// liupai_leidao by 5, and only while it is below 500. From 495 it reaches
						// 500 and then stops, but because the check uses the old value, 499 ends
						// at 504.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_leidao < 500) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_leidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_leidao + 5;
								_vars.markSyncDirty();
							}
						}
					} else {
						// With no matching gu slot and no veldenia:gushi entity tag, only this
						// message is shown. No zhenyuan is spent, but niantou is still reduced
						// below.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("蛊虫缺少!无法催动杀招!"), false);
					}
				} else {
					// On a failed roll the caster still pays the full zhenyuan cost and takes 20
					// damage, with no gu check made; the niantou deduction below also applies.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("杀招催动失败"), false);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// This uses the same cost expression as the check at the top and the
						// success deduction.
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 736800 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
						_vars.markSyncDirty();
					}
					// The damage uses the world's FELL_OUT_OF_WORLD damage type. Its amount of 20
					// equals the default maximum health of a player.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), (float) 20);
				}
				{
					// This runs whichever way the roll went. The gate at the top requires at least
					// 60 niantou, so this subtraction never takes niantou below zero.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 60;
					_vars.markSyncDirty();
				}
			} else {
				// When zhenyuan is short, which includes the infinite cost at zhuanshu 0, only a
				// Player caster gets a message, and neither zhenyuan nor niantou changes.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("真元不足无法催动杀招!!!"), false);
			}
		}
	}
}
