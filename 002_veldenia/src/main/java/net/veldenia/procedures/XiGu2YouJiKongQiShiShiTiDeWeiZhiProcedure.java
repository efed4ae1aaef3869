/*
 * Handles one use of a qi-absorbing item by an entity at a position. If the entity holds
 * ERZHUANYUANQI in its offhand, one is eaten to repair the used stack. Otherwise the entity spends
 * zhenyuan from its PLAYER_VARIABLES attachment, and the stack takes damage. The entity then gets
 * a qi item chosen by biome, nearby qi entities of five groups are removed with a small item
 * reward each, and active LLIUXUE, HHANLENG and SUIJIA effects below amplifier 20 become qi items.
 * A null entity, or one under CHENMO, gets nothing done.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.entity.JianQi1Entity;
import net.veldenia.entity.JianQi2Entity;
import net.veldenia.entity.QIdaohanqitexiaoEntity;
import net.veldenia.entity.QIdaojinqitexiaoEntity;
import net.veldenia.entity.Qidaojianqi1Entity;
import net.veldenia.entity.Qidaojianqi21Entity;
import net.veldenia.entity.Qidaojianqi22Entity;
import net.veldenia.entity.QidaoliqitexiaoEntity;
import net.veldenia.entity.QidaoshuijianEntity;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only the static entry point; every value it needs comes in as a parameter or is read from
 * the entity and world.
 */
public class XiGu2YouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * x, y and z place the sounds, the biome lookup and the search boxes; itemstack has its damage
	 * lowered or raised; entity supplies the offhand, the effects and PLAYER_VARIABLES.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// Every later step reads the entity's offhand, effects or attachment, so a null entity
		// ends the call with no effect.
		if (entity == null)
			return;
		// A non-living entity counts as free of CHENMO and goes on; a living one with CHENMO at
		// any amplifier has nothing done.
		if ((entity instanceof LivingEntity _livEnt24 && _livEnt24.hasEffect(VeldeniaModMobEffects.CHENMO) ? 1 : 0) == 0) {
			// The anonymous object only returns the offhand stack, or ItemStack.EMPTY for a
			// non-living entity, so such an entity never matches here and goes to the spending
			// branch.
			if ((new Object() {
				public ItemStack getItemStack() {
					if (entity instanceof LivingEntity _livingEntity0)
						return _livingEntity0.getOffhandItem();
					return ItemStack.EMPTY;
				}
			}.getItemStack().getItem() == VeldeniaModItems.ERZHUANYUANQI.get() ? 1 : 0) == 1) {
				// Lowering the damage value repairs the stack by 15, so 40 becomes 25; one
				// ERZHUANYUANQI is eaten per call, whatever the stack's damage.
				itemstack.setDamageValue((itemstack.getDamageValue() - 15));
				((entity instanceof LivingEntity _livingEntity1) ? _livingEntity1.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				// The server broadcasts the eat sound to nearby players, with no player left out;
				// the client only plays it locally, so each side produces it once.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
			// This runs only when no ERZHUANYUANQI was eaten above, and not while any is in the
			// offhand. Otherwise it needs damage of at most 100 and zhenyuan of at least 2100 /
			// (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). For example, jieduan 1 and zhuanshu 2
			// give 2^9 * 2 * 3 / 96 = 32, so the cost is 65.625. Each jieduan halves the cost and
			// each zhuanshu cuts it far more.
			else if ((new Object() {
				public ItemStack getItemStack() {
					if (entity instanceof LivingEntity _livingEntity2)
						return _livingEntity2.getOffhandItem();
					return ItemStack.EMPTY;
				}
			}.getItemStack().getItem() == VeldeniaModItems.ERZHUANYUANQI.get() ? 1 : 0) == 0 && itemstack.getDamageValue() <= 100
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 2100
							/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
				{
					// The cost is worked out again from the same fields the check used, so the
					// amount taken matches the amount tested. With zhuanshu 0 the divisor is 0.0
					// and the cost is infinite, so the check above fails for any finite zhenyuan.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)
							.zhenyuan
							- 2100
									/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
											* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
					// Flags the changed attachment; each later write to these variables repeats
					// the call.
					_vars.markSyncDirty();
				}
				// Runs after zhenyuan is paid and before the stack takes its 10 points of damage.
				GuChongCDProcedure.execute(entity, itemstack, 80);
				// Damage is applied only on a ServerLevel, so on the client the stack stays
				// unchanged here. The break callback is empty, so a break does nothing extra in
				// this code.
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(10, _level, null, _onBreak -> {
					});
				// Same side split as the eat sound: broadcast on the server, local on the client.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// Only a zhuanshu of exactly 2 raises liupai_qidao, by 0.2 per successful use;
				// five uses add about 1.0.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_qidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_qidao + 0.2;
						_vars.markSyncDirty();
					}
				}
				// The kind of qi gained depends on the biome; the amount scales with the WEI_LI_FAN_BEI amplifier
				if (world.getBiome(BlockPos.containing(x, y, z)).is(ResourceLocation.parse("beach")) || world.getBiome(BlockPos.containing(x, y, z)).is(ResourceLocation.parse("cold_ocean"))
						|| world.getBiome(BlockPos.containing(x, y, z)).is(ResourceLocation.parse("ocean")) || world.getBiome(BlockPos.containing(x, y, z)).is(ResourceLocation.parse("river"))
						|| world.getBiome(BlockPos.containing(x, y, z)).is(ResourceLocation.parse("lukewarm_ocean")) || world.getBiome(BlockPos.containing(x, y, z)).is(ResourceLocation.parse("frozen_river"))
						|| world.getBiome(BlockPos.containing(x, y, z)).is(ResourceLocation.parse("deep_lukewarm_ocean"))
						|| world.getBiome(BlockPos.containing(x, y, z)).is(ResourceLocation.parse("deep_frozen_ocean"))) {
					// Only players receive the item; a non-player entity still pays the cost and
					// damages the stack but gets nothing here.
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANSHUIQI.get()).copy();
						// The count is the WEI_LI_FAN_BEI amplifier plus one, so no effect gives 1
						// and amplifier 2 gives 3; every biome branch below uses this same
						// formula.
						_setstack.setCount(1 * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1));
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				} else if (world.getBiome(BlockPos.containing(x, y, z)).is(ResourceLocation.parse("crimson_forest"))) {
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANXUEQI.get()).copy();
						_setstack.setCount(1 * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1));
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				} else if (world.getBiome(BlockPos.containing(x, y, z)).is(ResourceLocation.parse("windswept_savanna")) || world.getBiome(BlockPos.containing(x, y, z)).is(ResourceLocation.parse("desert"))
						|| world.getBiome(BlockPos.containing(x, y, z)).is(ResourceLocation.parse("wooded_badlands")) || world.getBiome(BlockPos.containing(x, y, z)).is(ResourceLocation.parse("eroded_badlands"))
						|| world.getBiome(BlockPos.containing(x, y, z)).is(ResourceLocation.parse("badlands")) || entity.level().dimension() == Level.NETHER) {
					// The Nether dimension test sits in this group. Any Nether biome not caught
					// above, such as warped_forest, therefore yields ERZHUANHUOQI and does not
					// reach the forest group.
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANHUOQI.get()).copy();
						_setstack.setCount(1 * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1));
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				} else if (world.getBiome(BlockPos.containing(x, y, z)).is(ResourceLocation.parse("jagged_peaks")) || world.getBiome(BlockPos.containing(x, y, z)).is(ResourceLocation.parse("stony_peaks"))) {
					if (entity instanceof Player _player) {
						// jagged_peaks and stony_peaks give ERZHUANLIQI; frozen_peaks is tested
						// separately below and gives ERZHUANFENGQI.
						ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANLIQI.get()).copy();
						_setstack.setCount(1 * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1));
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				} else if (world.getBiome(BlockPos.containing(x, y, z)).is(ResourceLocation.parse("savanna")) || world.getBiome(BlockPos.containing(x, y, z)).is(ResourceLocation.parse("savanna_plateau"))) {
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANJINQI.get()).copy();
						_setstack.setCount(1 * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1));
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				} else if (world.getBiome(BlockPos.containing(x, y, z)).is(ResourceLocation.parse("snowy_slopes")) || world.getBiome(BlockPos.containing(x, y, z)).is(ResourceLocation.parse("snowy_beach"))
						|| world.getBiome(BlockPos.containing(x, y, z)).is(ResourceLocation.parse("snowy_plains")) || world.getBiome(BlockPos.containing(x, y, z)).is(ResourceLocation.parse("snowy_taiga"))) {
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.ER_ZHUANHANQI.get()).copy();
						_setstack.setCount(1 * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1));
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				} else if (world.getBiome(BlockPos.containing(x, y, z)).is(ResourceLocation.parse("frozen_peaks"))) {
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANFENGQI.get()).copy();
						_setstack.setCount(1 * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1));
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				} else if (world.getBiome(BlockPos.containing(x, y, z)).is(ResourceLocation.parse("forest")) || world.getBiome(BlockPos.containing(x, y, z)).is(ResourceLocation.parse("warped_forest"))
						|| world.getBiome(BlockPos.containing(x, y, z)).is(ResourceLocation.parse("dark_forest")) || world.getBiome(BlockPos.containing(x, y, z)).is(ResourceLocation.parse("crimson_forest"))) {
					// Reached for forest and dark_forest, and for warped_forest only outside the
					// Nether.
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANSHENGQI.get()).copy();
						_setstack.setCount(1 * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1));
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				} else if (world.getBiome(BlockPos.containing(x, y, z)).is(ResourceLocation.parse("veldenia:juqiling"))) {
					// Each test draws a new random number, so the odds build on each other.
					// ERZHUANSHENGQI has a chance of 0.125. ERZHUANJINGQI has 0.875 * 0.25 =
					// 0.21875. ERZHUANJIANQI and ERZHUANXUEQI each have 0.875 * 0.75 * 0.5 =
					// 0.328125.
					if (Math.random() < 0.125) {
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANSHENGQI.get()).copy();
							_setstack.setCount(1 * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
					} else if (Math.random() < 0.25) {
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANJINGQI.get()).copy();
							_setstack.setCount(1 * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
					} else if (Math.random() < 0.5) {
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANJIANQI.get()).copy();
							_setstack.setCount(1 * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
					} else {
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANXUEQI.get()).copy();
							_setstack.setCount(1 * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
					}
				} else {
					// Any biome not named in the tests above gives ERZHUANYUANQI, the same item
					// that the offhand branch eats.
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANYUANQI.get()).copy();
						_setstack.setCount(1 * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1));
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
				{
					// Each of the five scans below queries the world again for a box reaching 2
					// blocks from x, y, z on every axis, sorted nearest first; the sort only sets
					// the order in which matches are handled.
					Vec3 _center = new Vec3(x, y, z);
					// inflate(4 / 2d) grows the zero-size box by 2.0 in each direction, giving a
					// 4-block cube; the predicate accepts every entity, and the class test happens
					// in the loop.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_ent -> _ent.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						// Matching entities of these classes are removed, and each one gets its
						// own roll for one ERZHUANJIANQI.
						if (entityiterator instanceof JianQi1Entity || entityiterator instanceof Qidaojianqi1Entity || entityiterator instanceof Qidaojianqi22Entity || entityiterator instanceof Qidaojianqi21Entity
								|| entityiterator instanceof JianQi2Entity || entityiterator instanceof JianQi2Entity) {
							// Removal happens only on the server side, while the roll and the gift
							// below run on whichever side calls this.
							if (!entityiterator.level().isClientSide())
								entityiterator.discard();
							// Mth.nextInt includes both bounds, so 1 to 10 gives a 1-in-10 chance.
							// A new RandomSource is made for each entity, and this reward is a
							// single item with no WEI_LI_FAN_BEI scaling.
							if (Mth.nextInt(RandomSource.create(), 1, 10) == 1) {
								if (entity instanceof Player _player) {
									ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANJIANQI.get()).copy();
									_setstack.setCount(1);
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
						}
					}
				}
				{
					// Same scan as above, for QidaoshuijianEntity, with ERZHUANSHUIQI as the
					// 1-in-10 reward.
					Vec3 _center = new Vec3(x, y, z);
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_ent -> _ent.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator instanceof QidaoshuijianEntity) {
							if (!entityiterator.level().isClientSide())
								entityiterator.discard();
							if (Mth.nextInt(RandomSource.create(), 1, 10) == 1) {
								if (entity instanceof Player _player) {
									ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANSHUIQI.get()).copy();
									_setstack.setCount(1);
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
						}
					}
				}
				{
					// Same scan again, for QIdaojinqitexiaoEntity, rewarding ERZHUANJINQI.
					Vec3 _center = new Vec3(x, y, z);
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_ent -> _ent.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator instanceof QIdaojinqitexiaoEntity) {
							if (!entityiterator.level().isClientSide())
								entityiterator.discard();
							if (Mth.nextInt(RandomSource.create(), 1, 10) == 1) {
								if (entity instanceof Player _player) {
									ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANJINQI.get()).copy();
									_setstack.setCount(1);
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
						}
					}
				}
				{
					// Same scan again, for QidaoliqitexiaoEntity, rewarding ERZHUANLIQI.
					Vec3 _center = new Vec3(x, y, z);
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_ent -> _ent.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator instanceof QidaoliqitexiaoEntity) {
							if (!entityiterator.level().isClientSide())
								entityiterator.discard();
							if (Mth.nextInt(RandomSource.create(), 1, 10) == 1) {
								if (entity instanceof Player _player) {
									ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANLIQI.get()).copy();
									_setstack.setCount(1);
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
						}
					}
				}
				{
					// Same scan again, for QIdaohanqitexiaoEntity, rewarding ER_ZHUANHANQI.
					Vec3 _center = new Vec3(x, y, z);
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_ent -> _ent.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator instanceof QIdaohanqitexiaoEntity) {
							if (!entityiterator.level().isClientSide())
								entityiterator.discard();
							if (Mth.nextInt(RandomSource.create(), 1, 10) == 1) {
								if (entity instanceof Player _player) {
									ItemStack _setstack = new ItemStack(VeldeniaModItems.ER_ZHUANHANQI.get()).copy();
									_setstack.setCount(1);
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
						}
					}
				}
				// A missing effect reads as amplifier 0, so the amplifier test alone would pass;
				// the second test requires LLIUXUE to be present. Amplifiers 0 to 19 give
				// ERZHUANXUEQI and remove the effect, while 20 or more keep the effect and give no
				// item.
				if ((entity instanceof LivingEntity _livEnt153 && _livEnt153.hasEffect(VeldeniaModMobEffects.LLIUXUE) ? _livEnt153.getEffect(VeldeniaModMobEffects.LLIUXUE).getAmplifier() : 0) < 20
						&& (entity instanceof LivingEntity _livEnt151 && _livEnt151.hasEffect(VeldeniaModMobEffects.LLIUXUE) ? 1 : 0) == 1) {
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANXUEQI.get()).copy();
						_setstack.setCount(1 * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1));
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					// The effect is removed from any living entity that passed the test, including
					// a non-player that got no item.
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.LLIUXUE);
				}
				// Same conversion for HHANLENG into ER_ZHUANHANQI. For example, HHANLENG amplifier
				// 4 with WEI_LI_FAN_BEI amplifier 1 gives 2 items and clears the effect.
				if ((entity instanceof LivingEntity _livEnt171 && _livEnt171.hasEffect(VeldeniaModMobEffects.HHANLENG) ? _livEnt171.getEffect(VeldeniaModMobEffects.HHANLENG).getAmplifier() : 0) < 20
						&& (entity instanceof LivingEntity _livEnt169 && _livEnt169.hasEffect(VeldeniaModMobEffects.HHANLENG) ? 1 : 0) == 1) {
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.ER_ZHUANHANQI.get()).copy();
						_setstack.setCount(1 * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1));
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.HHANLENG);
				}
				// Same conversion for SUIJIA into ERZHUANJINQI; the three checks are independent,
				// so one use can clear all three effects and grant three stacks.
				if ((entity instanceof LivingEntity _livEnt188 && _livEnt188.hasEffect(VeldeniaModMobEffects.SUIJIA) ? _livEnt188.getEffect(VeldeniaModMobEffects.SUIJIA).getAmplifier() : 0) < 20
						&& (entity instanceof LivingEntity _livEnt186 && _livEnt186.hasEffect(VeldeniaModMobEffects.SUIJIA) ? 1 : 0) == 1) {
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANJINQI.get()).copy();
						_setstack.setCount(1 * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1));
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.SUIJIA);
				}
			}
		}
	}
}
