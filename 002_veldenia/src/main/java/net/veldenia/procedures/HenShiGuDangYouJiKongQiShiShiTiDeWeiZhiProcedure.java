/*
 * Handles one use of a held item that either repairs it or spends the user's zhenyuan to mark
 * nearby entities. When the off-hand holds andesite, one andesite is eaten and the item's damage
 * drops by 5. Otherwise, if the user lacks the CHENMO effect, the item's damage is at most 100 and
 * zhenyuan covers the cost, the item takes 5 damage, an animation, a sound and particles play, and
 * the cost is deducted. After that, every entity within a 30-block cube whose display name differs
 * from the user's gets Glowing. Per-player values are read from and written back to the
 * PLAYER_VARIABLES attachment, and each write is followed by markSyncDirty.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class HenShiGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Only the item type of the off-hand stack is compared, so any count of andesite
		// qualifies; an entity that is not living reads as the empty stack and never takes this
		// branch.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.ANDESITE.asItem()) == true) {
			// Lowering the damage value by 5 undoes exactly one use, since each use adds 5 damage
			// through hurtAndBreak below.
			itemstack.setDamageValue((itemstack.getDamageValue() - 5));
			(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			if (world instanceof Level _level) {
				// On the server the sound is sent to nearby players; on the client it is only
				// played locally.
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		// This runs only when no andesite was fed above, so feeding the last one does not also use
		// the item. Cost = 44800 / (zhuanshu * 2^(jieduan + 4*zhuanshu)). For example, zhuanshu 1,
		// jieduan 1 gives 1400, and zhuanshu 2, jieduan 1 gives 43.75. With zhuanshu 0 the cost is
		// infinite, so this branch does not run for a finite zhenyuan.
		else if (((entity instanceof LivingEntity _l ? _l.hasEffect(VeldeniaModMobEffects.CHENMO) : false) == false)
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.ANDESITE.asItem()) == false)
				&& itemstack.getDamageValue() <= 100
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (1400 / (Math.pow(2,
						(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + 4 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu))
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * (3) / 96))) {
			// The used stack and the value 100 are handed to GuChongCDProcedure before any other
			// effect of the use.
			GuChongCDProcedure.execute(entity, itemstack, 100);
			// The animation is started directly on the client and, on the server, sent to every
			// player in the entity's dimension, so both sides show it.
			if (world.isClientSide())
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			if (!world.isClientSide() && (entity instanceof Player _plr))
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			// Damage is added on the server only. Because the guard allows damage up to 100, an
			// item starting at 0 passes it at 0, 5, ..., 100, which is 21 uses, unless it breaks
			// sooner.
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
				_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The cost is recomputed with the same expression as in the guard, so the
				// deduction equals the amount that was checked and zhenyuan cannot drop below zero
				// here.
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - (1400 / (Math.pow(2,
						(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + 4 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu))
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * (3) / 96));
				_vars.markSyncDirty();
			}
			{
				final Vec3 _center = new Vec3(x, y, z);
				// inflate(15) on a zero-size box gives a 30-block cube centred on the position.
				// The list is sorted nearest first and includes the user itself.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(30 / 2d), e -> true).stream()
						.sorted(Comparator.comparingDouble(_x -> _x.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// Entities are skipped by comparing display-name text. This excludes the user
					// and also any other entity that shows the same name.
					if (!(entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString()))) {
						// Duration in ticks = 100 * zhoudao_shijian_baifenbi *
						// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian + 10 *
						// ZHOUDAOSHIJIANBUFF amplifier, where a missing effect counts as 0 and the
						// sum is truncated to int. For example, 1.5, a first-buff amplifier of 1,
						// zhoudao_shijian 20 and no second buff give 100*1.5*2 + 20 + 0 = 320
						// ticks. Glowing is applied at amplifier 1, with ambient and visible
						// particles off.
						if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(MobEffects.GLOWING, (int) (100 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
									* ((entity instanceof LivingEntity _livEntMobEff && _livEntMobEff.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
											? _livEntMobEff.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
											: 0) + 1)
									+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
									+ 10 * ((entity instanceof LivingEntity _livEntMobEff && _livEntMobEff.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
											? _livEntMobEff.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
											: 0)),
									1, false, false));
						// Arrows and item entities get no particles. Every other entity found,
						// living or not, makes the server run one particle command.
						if (entityiterator instanceof Arrow) {
						} else if (entityiterator instanceof ItemEntity) {
						} else {
							if (world instanceof ServerLevel _level) {
								// The command source sits at the user's position, not at the found
								// entity's, so the ~ ~ ~ burst of 150 dust particles repeats at
								// the same spot once per qualifying entity. Permission level 4 and
								// suppressed output let it run without chat feedback.
								_level.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
										"particle minecraft:dust 0 1 1 1 ~ ~ ~ 3 3 3 0.2 150");
							}
						}
					}
				}
			}
			// Only users with zhuanshu exactly 2 gain liupai_tudao, 0.2 per use, so five uses add
			// 1.0.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 2) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_tudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_tudao + 0.2;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
