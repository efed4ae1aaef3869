/*
 * Toggles a timed effect on an entity by spending values held in its attached player variables. If
 * the entity has one of three blocking effects, nothing happens. If it already carries
 * SI_BI_DI_WANG_6, that effect is removed. Otherwise the code checks niantou, then zhenyuan
 * against a cost scaled by jieduan and zhuanshu, then a random roll, then four ten-slot ShaZhao
 * layouts. A match grants the effect, spawns particles, plays a sound, charges zhenyuan and
 * messages nearby players, while a failed roll charges a smaller amount and deals heavy damage.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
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
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

/**
 * Holds only the static entry point and keeps no state between calls, so everything that persists
 * lives in the entity's attached variables.
 */
public class SiBiDiWang5Procedure {
	/**
	 * A null entity returns at once. The else-if chain is order-sensitive: a blocking effect wins
	 * over removal, and removal wins over activation, so an entity holding both CHENMO and
	 * SI_BI_DI_WANG_6 keeps the latter.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Each of these three effects blocks the skill outright and leaves every variable
		// untouched. A non-living entity fails all four effect tests and falls through to the
		// variable checks.
		if (entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.LIU_BI_TIAN_SHI_WANG_6) : false) {
		} else if (entity instanceof LivingEntity _livEnt4 ? _livEnt4.hasEffect(VeldeniaModMobEffects.SI_BI_FENG_WANG_6) : false) {
		} else if (entity instanceof LivingEntity _livEnt6 ? _livEnt6.hasEffect(VeldeniaModMobEffects.CHENMO) : false) {
		} else if (entity instanceof LivingEntity _livEnt11 ? _livEnt11.hasEffect(VeldeniaModMobEffects.SI_BI_DI_WANG_6) : false) {
			// Casting while the effect runs ends it early, and nothing is charged or refunded on
			// this path.
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(VeldeniaModMobEffects.SI_BI_DI_WANG_6);
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 160) {
			// The cost is 139342000 divided by 2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96. For
			// jieduan 1 and zhuanshu 1 the divisor is 32*1*3/96 = 1, so the cost is 139342000, and
			// each extra jieduan halves it. Math.pow makes the division floating point, so with
			// zhuanshu 0 the divisor is 0 and the cost is positive infinity.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 139342000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
					* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
				// The success chance is 0.7 plus 0.001 per point of liupai_lidao, so 100 gives
				// 0.8. From 300 upward the roll always passes because Math.random returns values
				// below 1.
				if (Math.random() <= 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lidao * 0.001) {
					// Since && binds tighter than ||, this is four alternatives, one per ShaZhao1
					// to ShaZhao4 layout. A layout passes when its ten slots hold the same fixed
					// item sequence with slots 5, 7 and 9 empty. Only the item type is compared,
					// so stack size is ignored.
					if (((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong1).getItem() == VeldeniaModItems.JIE_LI_GU.get()) ? true : false) == true && ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong2).getItem() == VeldeniaModItems.TU_BA_WANG_GU.get())
							? true
							: false) == true && ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong3).getItem() == VeldeniaModItems.GONGBEIGUWUZHUAN.get()) ? true : false) == true
							&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong4).getItem() == VeldeniaModItems.XU_LI_GU.get()) ? true : false) == true
							&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong5).getItem() == Blocks.AIR.asItem()) ? true : false) == true
							&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong6).getItem() == VeldeniaModItems.HENGCHONGZHIZHUANGGU.get()) ? true : false) == true
							&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong7).getItem() == Blocks.AIR.asItem()) ? true : false) == true
							&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong8).getItem() == VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU.get()) ? true : false) == true
							&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong9).getItem() == Blocks.AIR.asItem()) ? true : false) == true
							&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong10).getItem() == VeldeniaModItems.DALIGU.get()) ? true : false)
							|| ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong1).getItem() == VeldeniaModItems.JIE_LI_GU.get()) ? true : false) == true && ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong2).getItem() == VeldeniaModItems.TU_BA_WANG_GU.get())
									? true
									: false) == true
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong3).getItem() == VeldeniaModItems.GONGBEIGUWUZHUAN.get()) ? true : false) == true
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong4).getItem() == VeldeniaModItems.XU_LI_GU.get()) ? true : false) == true
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong5).getItem() == Blocks.AIR.asItem()) ? true : false) == true
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong6).getItem() == VeldeniaModItems.HENGCHONGZHIZHUANGGU.get()) ? true : false) == true
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong7).getItem() == Blocks.AIR.asItem()) ? true : false) == true
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong8).getItem() == VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU.get()) ? true : false) == true
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong9).getItem() == Blocks.AIR.asItem()) ? true : false) == true
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong10).getItem() == VeldeniaModItems.DALIGU.get()) ? true : false)
									|| ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong1).getItem() == VeldeniaModItems.JIE_LI_GU.get()) ? true : false) == true
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong2).getItem() == VeldeniaModItems.TU_BA_WANG_GU.get()) ? true : false) == true
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong3).getItem() == VeldeniaModItems.GONGBEIGUWUZHUAN.get()) ? true : false) == true
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong4).getItem() == VeldeniaModItems.XU_LI_GU.get()) ? true : false) == true
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong5).getItem() == Blocks.AIR.asItem()) ? true : false) == true
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong6).getItem() == VeldeniaModItems.HENGCHONGZHIZHUANGGU.get()) ? true : false) == true
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong7).getItem() == Blocks.AIR.asItem()) ? true : false) == true
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong8).getItem() == VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU.get()) ? true : false) == true
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong9).getItem() == Blocks.AIR.asItem()) ? true : false) == true
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong10).getItem() == VeldeniaModItems.DALIGU.get()) ? true : false)
											|| ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong1).getItem() == VeldeniaModItems.JIE_LI_GU.get()) ? true : false) == true
													&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong2).getItem() == VeldeniaModItems.TU_BA_WANG_GU.get()) ? true : false) == true
													&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong3).getItem() == VeldeniaModItems.GONGBEIGUWUZHUAN.get()) ? true : false) == true
													&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong4).getItem() == VeldeniaModItems.XU_LI_GU.get()) ? true : false) == true
													&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong5).getItem() == Blocks.AIR.asItem()) ? true : false) == true
													&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong6).getItem() == VeldeniaModItems.HENGCHONGZHIZHUANGGU.get()) ? true : false) == true
													&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong7).getItem() == Blocks.AIR.asItem()) ? true : false) == true
													&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong8).getItem() == VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU.get()) ? true : false) == true
													&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong9).getItem() == Blocks.AIR.asItem()) ? true : false) == true
													&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong10).getItem() == VeldeniaModItems.DALIGU.get()) ? true : false) == true) {
						// The duration in ticks is 6000 * zhoudao_shijian_baifenbi *
						// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1, or 1 without it), plus
						// zhoudao_shijian, plus 10 per ZHOUDAOSHIJIANBUFF amplifier, truncated to
						// int. With a factor of 1.0, no buffs and zhoudao_shijian 0, that is 6000
						// ticks. The effect is applied on the server only, at amplifier 60, not
						// ambient and without visible particles.
						if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SI_BI_DI_WANG_6, (int) ((6000 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
								? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
								: 0) + 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
								+ (entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) ? _livEnt2.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10), 60, (false), (false)));
						// Spawns 100 flash particles spread one block around the position, which
						// only a server level can broadcast.
						if (world instanceof ServerLevel _level)
							_level.sendParticles(ParticleTypes.FLASH, x, y, z, 100, 1, 1, 1, 0.005);
						{
							if (world instanceof ServerLevel _level) {
								// The white dust cloud goes through a command so it can carry
								// colour and scale options. The source has permission level 4 and
								// suppressed output, and ~ ~ ~ resolves to the position set here.
								_level.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
										"particle minecraft:dust{color: [1.0, 1.0, 1.0], scale: 2.0} ~ ~ ~ 1 1 1 0.5 1500");
							}
						}
						// On the server the sound is sent to nearby players, with a null player
						// meaning none is excluded; on a client it only plays locally.
						if (world instanceof Level _level) {
							if (!_level.isClientSide())
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.explode")),
										SoundSource.NEUTRAL, 1, 1);
							else
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.explode")), SoundSource.NEUTRAL, 1,
										1, false);
						}
						{
							// The cost is recomputed from the same variables as the check, so both
							// agree and zhenyuan stays at or above zero after the subtraction.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - (139342000 / (Math
									.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96));
							// Marks the attachment for synchronisation after the write.
							_vars.markSyncDirty();
						}
						{
							final Vec3 _center = new Vec3(x, y, z);
							// Collects every entity within a cube reaching 25 blocks each way from
							// the position, nearest first; the ordering only affects the order in
							// which messages go out.
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								// Only players get the announcement, and it goes to chat rather
								// than the action bar because the overlay flag is false.
								if (entityiterator instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("\u51e1\u9053\u6740\u62db-\u56db\u81c2\u5730\u738b!"), false);
							}
						}
					} else {
						// Reached when no layout matches: the effect is not granted and zhenyuan
						// is not charged, yet niantou is still reduced afterwards.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u86ca\u866b\u7f3a\u5c11!\u65e0\u6cd5\u50ac\u52a8\u6740\u62db!"), false);
					}
				} else {
					// On a failed roll, the notice goes only to players, while the smaller cost
					// and the damage apply to any entity that got this far.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u6740\u62db\u50ac\u52a8\u5931\u8d25"), false);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The failure cost uses the same divisor with 15736800 as the numerator;
						// for jieduan 1 and zhuanshu 1 it is 15736800.
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - (15736800 / (Math
								.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96));
						_vars.markSyncDirty();
					}
					// Also deals 800 damage of the fell-out-of-world type, whose holder is looked
					// up through the level and throws if absent.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), 800);
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Takes 160 niantou after every roll, whether it succeeds or fails and whether
					// or not a layout matched. This equals the earlier threshold, so the value
					// can't go negative here.
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 160;
					_vars.markSyncDirty();
				}
			} else {
				// Shown when niantou sufficed but zhenyuan did not, and neither value changes.
				// When niantou is below 160, the method ends with no message.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u771f\u5143\u4e0d\u8db3\u65e0\u6cd5\u50ac\u52a8\u6740\u62db!!!"), false);
			}
		}
	}
}
