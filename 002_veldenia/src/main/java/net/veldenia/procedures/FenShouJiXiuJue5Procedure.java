/*
 * Toggles a timed mob effect on an entity and charges for it from the entity's PLAYER_VARIABLES
 * attachment. If FEN_SHOU_JI_XIU_JUE_6 is already active, a call only removes it. Otherwise the
 * call passes the CHENMO and niantou gates, checks zhenyuan against a cost derived from jieduan
 * and zhuanshu, rolls a chance, and verifies the ShaZhao slot layouts. Success spends zhenyuan,
 * plays an animation, a message and a sound, then applies the effect; a failed roll spends
 * zhenyuan and deals damage instead. Every write to the attachment is followed by markSyncDirty().
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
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
import net.neoforged.neoforge.network.PacketDistributor;

public class FenShouJiXiuJue5Procedure {
	/**
	 * world decides which branches run as client or server code; x, y and z are only used as the
	 * centre for the message radius and for the sound.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// A CHENMO effect or niantou below 80 stops the whole call, including switching an active
		// effect off. Because this gate requires at least 80, the later subtraction of 80 cannot
		// take niantou below zero within this call.
		if ((((entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(VeldeniaModMobEffects.CHENMO))) || (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 80))))
			return;
		// Calling again while the effect is active acts as an off switch: the effect is removed
		// and nothing is charged.
		if ((entity instanceof LivingEntity _livEnt6 && _livEnt6.hasEffect(VeldeniaModMobEffects.FEN_SHOU_JI_XIU_JUE_6)) == true) {
			if (entity instanceof LivingEntity _entity9)
				_entity9.removeEffect(VeldeniaModMobEffects.FEN_SHOU_JI_XIU_JUE_6);
		} else if ((entity instanceof LivingEntity _livEnt11 && _livEnt11.hasEffect(VeldeniaModMobEffects.FEN_SHOU_JI_XIU_JUE_6)) == false) {
			// The else branch above is reached by every entity without the effect, including
			// non-living ones, since the failed instanceof makes that test false. Cost = 15736800
			// / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), in double arithmetic because
			// Math.pow returns double. Example: jieduan 1 and zhuanshu 1 give 2^5 = 32, and
			// 32*1*3/96 = 1, so the cost is 15736800; jieduan 2 halves it to 7868400. With
			// zhuanshu 0 the divisor is 0.0, so the cost is infinite and this test fails for any
			// finite zhenyuan.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 15736800 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
					* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
				// The success chance is 0.8 plus 0.01 per point of liupai_zhoudao. Math.random()
				// is always below 1, so at liupai_zhoudao 20 the bound reaches 1.0 and the roll
				// always passes; negative values lower the chance.
				if ((Math.random() <= (0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao * 0.01))) {
					// && binds tighter than ||, so this passes if any one of the four ShaZhao
					// groups matches the full ten-slot layout, where AIR slots must be empty. An
					// entity whose type is tagged veldenia:gushi skips the slot check entirely.
					if (((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong1).getItem() == VeldeniaModItems.ERGENGGU.get() ? 1 : 0) == 1 && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong2).getItem() == VeldeniaModItems.ERGENGGU.get() ? 1 : 0) == 1
							&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong3).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1 && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong4).getItem() == VeldeniaModItems.NINGSHIGU.get() ? 1 : 0) == 1
							&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong5).getItem() == VeldeniaModItems.CUN_GUANG_YIN_2.get() ? 1 : 0) == 1
							&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong6).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
							&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong7).getItem() == VeldeniaModItems.NINGSHIGU.get() ? 1 : 0) == 1
							&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong8).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
							&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong9).getItem() == VeldeniaModItems.CUN_GUANG_YIN_2.get() ? 1 : 0) == 1
							&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong10).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
							|| (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong1).getItem() == VeldeniaModItems.ERGENGGU.get() ? 1 : 0) == 1
									&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong2).getItem() == VeldeniaModItems.ERGENGGU.get() ? 1 : 0) == 1
									&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong3).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
									&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong4).getItem() == VeldeniaModItems.NINGSHIGU.get() ? 1 : 0) == 1
									&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong5).getItem() == VeldeniaModItems.CUN_GUANG_YIN_2.get() ? 1 : 0) == 1
									&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong6).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
									&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong7).getItem() == VeldeniaModItems.NINGSHIGU.get() ? 1 : 0) == 1
									&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong8).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
									&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong9).getItem() == VeldeniaModItems.CUN_GUANG_YIN_2.get() ? 1 : 0) == 1
									&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong10).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
							|| (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong1).getItem() == VeldeniaModItems.ERGENGGU.get() ? 1 : 0) == 1
									&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong2).getItem() == VeldeniaModItems.ERGENGGU.get() ? 1 : 0) == 1
									&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong3).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
									&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong4).getItem() == VeldeniaModItems.NINGSHIGU.get() ? 1 : 0) == 1
									&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong5).getItem() == VeldeniaModItems.CUN_GUANG_YIN_2.get() ? 1 : 0) == 1
									&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong6).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
									&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong7).getItem() == VeldeniaModItems.NINGSHIGU.get() ? 1 : 0) == 1
									&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong8).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
									&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong9).getItem() == VeldeniaModItems.CUN_GUANG_YIN_2.get() ? 1 : 0) == 1
									&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong10).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
							|| (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong1).getItem() == VeldeniaModItems.ERGENGGU.get() ? 1 : 0) == 1
									&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong2).getItem() == VeldeniaModItems.ERGENGGU.get() ? 1 : 0) == 1
									&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong3).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
									&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong4).getItem() == VeldeniaModItems.NINGSHIGU.get() ? 1 : 0) == 1
									&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong5).getItem() == VeldeniaModItems.CUN_GUANG_YIN_2.get() ? 1 : 0) == 1
									&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong6).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
									&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong7).getItem() == VeldeniaModItems.NINGSHIGU.get() ? 1 : 0) == 1
									&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong8).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
									&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong9).getItem() == VeldeniaModItems.CUN_GUANG_YIN_2.get() ? 1 : 0) == 1
									&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong10).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								|| (entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:gushi")))))) {
							{
								// zhenyuan is spent only after the slot check passes, so a layout
								// mismatch, which just sends a message, charges no zhenyuan
								// (niantou is still taken below).
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 15736800 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
								_vars.markSyncDirty();
							}
							// The animation starts locally on the client. On the server it is
							// broadcast by packet to every player in the entity's dimension, but
							// only when the entity is a Player.
							if (world.isClientSide())
								SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
							if (!world.isClientSide() && entity instanceof Player)
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
							{
								Vec3 center = new Vec3(x, y, z);
								// Collects every entity touching a cube that reaches 25 blocks
								// each way from (x, y, z), sorts them nearest first, and sends the
								// announcement to the players among them; the sorting only sets
								// the delivery order.
								for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(center, center).inflate(25), e -> true).stream().sorted(Comparator.comparingDouble(entity$-> entity$.distanceToSqr(center))).toList()) {
									// Only the server side sends the message, so a client-side run
									// adds no chat line.
									if (entityiterator instanceof Player && !entityiterator.level().isClientSide())
										((Player) entityiterator).displayClientMessage(Component.literal(("\u51e1\u9053\u6740\u62db-\u711a\u5bff\u75be\u4fee\u51b3!")), false);
								}
							}
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									// On the server, a null player means no nearby listener is
									// excluded from the sound; the client branch plays it for
									// itself alone.
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.bell.resonate")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.bell.resonate")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							// The effect lasts 12000 ticks (ten minutes at the normal 20 ticks per
							// second) at amplifier 100, flagged ambient and visible, and is added
							// only on the server.
							if (entity instanceof LivingEntity _entity)
								if (!_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.FEN_SHOU_JI_XIU_JUE_6, 12000, 100, true, true));
							// At zhuanshu 4, each successful cast adds 20 to liupai_zhoudao while
							// it is below 1000; a start of 999 ends at 1019. Any value of 20 or
							// more already makes the roll above certain.
							if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao < 1000) {
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.liupai_zhoudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao + 20;
									_vars.markSyncDirty();
								}
							}
						} else if (entity instanceof Player && !entity.level().isClientSide())
							((Player) entity).displayClientMessage(Component.literal(("\u86ca\u866b\u7f3a\u5c11!\u65e0\u6cd5\u50ac\u52a8\u6740\u62db!")), false);
					} else {
						// Failed roll: the player is told, the full zhenyuan cost is charged as on
						// success, and the entity takes 120 damage.
						if (entity instanceof Player && !entity.level().isClientSide())
							((Player) entity).displayClientMessage(Component.literal(("\u6740\u62db\u50ac\u52a8\u5931\u8d25")), false);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 15736800 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
							_vars.markSyncDirty();
						}
						// The damage uses the FELL_OUT_OF_WORLD type, looked up through the
						// world's registry holders.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), (float) 120);
					}
					{
						// niantou drops by 80 on every path that passed the zhenyuan test: a
						// successful cast, a failed roll, or a missing ShaZhao layout.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 80;
						_vars.markSyncDirty();
					}
				} else {
					// Too little zhenyuan only produces a message; niantou and zhenyuan stay
					// unchanged.
					if (entity instanceof Player && !entity.level().isClientSide())
						((Player) entity).displayClientMessage(Component.literal(("\u771f\u5143\u4e0d\u8db3\u65e0\u6cd5\u50ac\u52a8\u6740\u62db!!!")), false);
				}
			}
		}
	}
