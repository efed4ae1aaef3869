/*
 * Casts a transformation skill for an entity carrying the mod's player variables, or reverts it
 * when the entity already has the LIU_BI_TIAN_SHI_WANG_6 effect. Casting needs niantou of at least
 * 200, enough zhenyuan for a cost that shrinks as jieduan and zhuanshu grow, a random roll, and
 * one of four ShaZhao loadouts holding ten specific items in order. A successful cast on a
 * zhongzu-0 entity saves the old race to a scoreboard, sets zhongzu to 4, applies the effect and
 * equips an idle armor set. Reverting, allowed when 僵化 is 0 and zhongzu is 4, reads that score
 * back, strips the armor, clears the scores and resets every Pehkui scale. The objectives 僵化, 天尸
 * and 僵尸化前种族 and the zhongzu field are the state the two paths share.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

import virtuoel.pehkui.api.ScaleRegistries;
import virtuoel.pehkui.api.ScaleType;

public class LiuBiTianShiWang5Procedure {
	/**
	 * Sounds, particles, messages and the effect check which side the world is on, but the player
	 * variable and scoreboard writes and the failure damage run on either side.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Any one of CHENMO, SI_BI_DI_WANG_6 or SI_BI_FENG_WANG_6 blocks both casting and
		// reverting, with no message.
		if (!(entity instanceof LivingEntity _livEnt7 && _livEnt7.hasEffect(VeldeniaModMobEffects.CHENMO))
				&& !(entity instanceof LivingEntity _livEnt11 && _livEnt11.hasEffect(VeldeniaModMobEffects.SI_BI_DI_WANG_6))
				&& !(entity instanceof LivingEntity _livEnt15 && _livEnt15.hasEffect(VeldeniaModMobEffects.SI_BI_FENG_WANG_6))) {
			// Having the transformation effect selects the revert path and its absence selects the
			// cast path; the ternary compared with 1 is just a boolean test.
			if ((entity instanceof LivingEntity _livEnt19 && _livEnt19.hasEffect(VeldeniaModMobEffects.LIU_BI_TIAN_SHI_WANG_6) ? 1 : 0) == 1) {
				// Revert only when the 僵化 score is 0 and zhongzu is 4, the race a cast sets;
				// otherwise the call does nothing and the effect stays on.
				if (getEntityScore("僵化", entity) == 0
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu == 4) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Restores the race saved at cast time; since a cast only saves it while
						// zhongzu is 0, this normally writes 0 back, and a missing objective also
						// reads as 0.
						_vars.zhongzu = getEntityScore("僵尸化前种族", entity);
						_vars.markSyncDirty();
					}
					{
						// Armor list index 3 is the head, 2 the chest, 1 the legs and 0 the feet,
						// matching the EquipmentSlot used for non-players. Whatever is worn,
						// including the idle set a cast equipped, is overwritten with an empty
						// stack and not given back.
						Entity _ent = entity;
						if (_ent instanceof Player _plr) {
							_plr.getInventory().armor.set(3, new ItemStack(Blocks.AIR));
							_plr.getInventory().setChanged();
						} else if (_ent instanceof LivingEntity _entity)
							_entity.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Blocks.AIR));
					}
					{
						Entity _ent = entity;
						if (_ent instanceof Player _plr) {
							_plr.getInventory().armor.set(2, new ItemStack(Blocks.AIR));
							_plr.getInventory().setChanged();
						} else if (_ent instanceof LivingEntity _entity)
							_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Blocks.AIR));
					}
					{
						Entity _ent = entity;
						if (_ent instanceof Player _plr) {
							_plr.getInventory().armor.set(1, new ItemStack(Blocks.AIR));
							_plr.getInventory().setChanged();
						} else if (_ent instanceof LivingEntity _entity)
							_entity.setItemSlot(EquipmentSlot.LEGS, new ItemStack(Blocks.AIR));
					}
					{
						Entity _ent = entity;
						if (_ent instanceof Player _plr) {
							_plr.getInventory().armor.set(0, new ItemStack(Blocks.AIR));
							_plr.getInventory().setChanged();
						} else if (_ent instanceof LivingEntity _entity)
							_entity.setItemSlot(EquipmentSlot.FEET, new ItemStack(Blocks.AIR));
					}
					// Removing the effect is what sends the next call down the cast path again.
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.LIU_BI_TIAN_SHI_WANG_6);
					{
						// Each objective is created as a dummy integer objective on first use, so
						// the write works even before any cast has happened.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("僵化");
						if (_so == null)
							_so = _sc.addObjective("僵化", ObjectiveCriteria.DUMMY, Component.literal("僵化"), ObjectiveCriteria.RenderType.INTEGER, true,
									null);
						// Scores are keyed by the entity's scoreboard name, the same key
						// getEntityScore reads.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						// 天尸 goes back to 0, undoing the 1 written by a successful cast.
						Objective _so = _sc.getObjective("天尸");
						if (_so == null)
							_so = _sc.addObjective("天尸", ObjectiveCriteria.DUMMY, Component.literal("天尸"), ObjectiveCriteria.RenderType.INTEGER, true,
									null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					// Every scale type registered with Pehkui has resetScale called on this
					// entity's data, not only the ones a cast might change; persistence is read
					// and written back unchanged just before.
					for (ScaleType _ponderScaleData : ScaleRegistries.SCALE_TYPES.values()) {
						_ponderScaleData.getScaleData(entity).setPersistence(_ponderScaleData.getScaleData(entity).getPersistence());
						_ponderScaleData.getScaleData(entity).resetScale();
					}
				}
			} else {
				// Below 200 niantou the cast is skipped with no message and nothing is spent.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 200) {
					// Cost is 139342000 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96) in double
					// arithmetic. At jieduan 1, zhuanshu 1 the divisor is 32·3/96 = 1 and the cost
					// is 139342000; at jieduan 1, zhuanshu 2 it is 512·6/96 = 32, giving
					// 4354437.5. With zhuanshu 0 the divisor is 0.0, the cost is positive infinity
					// and the check fails for any finite zhenyuan.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 139342000
							/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
									+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3
									/ 96)) {
						// Success chance is 0.7 plus 0.001 per point of liupai_lidao: at 100 the
						// roll passes 80% of the time, and since Math.random() stays below 1, at
						// 300 or more it always passes.
						if (Math.random() <= 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lidao * 0.001) {
							// Passes when any one of ShaZhao1 to ShaZhao4 holds, in GuChong1 to
							// GuChong10, exactly JIE_LI_GU, BINGWENSHIGU, DIKUISHI, MENGYANSHI,
							// TIANMOSHI, XIULUOSHIGU, XUEGUISHI, GONGBEIGUWUZHUAN, TU_BA_WANG_GU
							// and FENG_BA_WANG_GU in that order. Only the item type is compared,
							// so stack size and other stack data do not matter.
							if ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong1)
									.getItem() == VeldeniaModItems.JIE_LI_GU.get() ? 1 : 0) == 1
									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong2)
											.getItem() == VeldeniaModItems.BINGWENSHIGU.get() ? 1 : 0) == 1
											&& (((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong3)
													.getItem() == VeldeniaModItems.DIKUISHI.get() ? 1 : 0) == 1
													&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong4)
															.getItem() == VeldeniaModItems.MENGYANSHI.get() ? 1 : 0) == 1
															&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong5)
																	.getItem() == VeldeniaModItems.TIANMOSHI.get() ? 1 : 0) == 1
																	&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong6)
																			.getItem() == VeldeniaModItems.XIULUOSHIGU.get() ? 1 : 0) == 1
																			&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong7)
																					.getItem() == VeldeniaModItems.XUEGUISHI.get() ? 1 : 0) == 1
																					&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong8)
																							.getItem() == VeldeniaModItems.GONGBEIGUWUZHUAN.get() ? 1 : 0) == 1
																							&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong9)
																									.getItem() == VeldeniaModItems.TU_BA_WANG_GU.get() ? 1 : 0) == 1
																									&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong10)
																											.getItem() == VeldeniaModItems.FENG_BA_WANG_GU.get() ? 1
																													: 0) == 1)))))))))
									|| (((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong1)
											.getItem() == VeldeniaModItems.JIE_LI_GU.get() ? 1 : 0) == 1
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong2)
													.getItem() == VeldeniaModItems.BINGWENSHIGU.get() ? 1 : 0) == 1
													&& (((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong3)
															.getItem() == VeldeniaModItems.DIKUISHI.get() ? 1 : 0) == 1
															&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong4)
																	.getItem() == VeldeniaModItems.MENGYANSHI.get() ? 1 : 0) == 1
																	&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong5)
																			.getItem() == VeldeniaModItems.TIANMOSHI.get() ? 1 : 0) == 1
																			&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong6)
																					.getItem() == VeldeniaModItems.XIULUOSHIGU.get() ? 1 : 0) == 1
																					&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong7)
																							.getItem() == VeldeniaModItems.XUEGUISHI.get() ? 1 : 0) == 1
																							&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong8)
																									.getItem() == VeldeniaModItems.GONGBEIGUWUZHUAN.get() ? 1 : 0) == 1
																									&& ((((entity
																											.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong9)
																													.getItem() == VeldeniaModItems.TU_BA_WANG_GU.get() ? 1
																															: 0) == 1
																											&& ((((entity
																													.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong10)
																															.getItem() == VeldeniaModItems.FENG_BA_WANG_GU.get()
																																	? 1
																																	: 0) == 1)))))))))))
									|| (((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong1)
											.getItem() == VeldeniaModItems.JIE_LI_GU.get() ? 1 : 0) == 1
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong2)
													.getItem() == VeldeniaModItems.BINGWENSHIGU.get() ? 1 : 0) == 1
													&& (((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong3)
															.getItem() == VeldeniaModItems.DIKUISHI.get() ? 1 : 0) == 1
															&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong4)
																	.getItem() == VeldeniaModItems.MENGYANSHI.get() ? 1 : 0) == 1
																	&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong5)
																			.getItem() == VeldeniaModItems.TIANMOSHI.get() ? 1 : 0) == 1
																			&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong6)
																					.getItem() == VeldeniaModItems.XIULUOSHIGU.get() ? 1 : 0) == 1
																					&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong7)
																							.getItem() == VeldeniaModItems.XUEGUISHI.get() ? 1 : 0) == 1
																							&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong8)
																									.getItem() == VeldeniaModItems.GONGBEIGUWUZHUAN.get() ? 1 : 0) == 1
																									&& ((((entity
																											.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong9)
																													.getItem() == VeldeniaModItems.TU_BA_WANG_GU.get() ? 1
																															: 0) == 1
																											&& ((((entity
																													.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong10)
																															.getItem() == VeldeniaModItems.FENG_BA_WANG_GU.get()
																																	? 1
																																	: 0) == 1)))))))))))
									|| (((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong1)
											.getItem() == VeldeniaModItems.JIE_LI_GU.get() ? 1 : 0) == 1
											&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong2)
													.getItem() == VeldeniaModItems.BINGWENSHIGU.get() ? 1 : 0) == 1
													&& (((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong3)
															.getItem() == VeldeniaModItems.DIKUISHI.get() ? 1 : 0) == 1
															&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong4)
																	.getItem() == VeldeniaModItems.MENGYANSHI.get() ? 1 : 0) == 1
																	&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong5)
																			.getItem() == VeldeniaModItems.TIANMOSHI.get() ? 1 : 0) == 1
																			&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong6)
																					.getItem() == VeldeniaModItems.XIULUOSHIGU.get() ? 1 : 0) == 1
																					&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong7)
																							.getItem() == VeldeniaModItems.XUEGUISHI.get() ? 1 : 0) == 1
																							&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong8)
																									.getItem() == VeldeniaModItems.GONGBEIGUWUZHUAN.get() ? 1 : 0) == 1
																									&& ((((entity
																											.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong9)
																													.getItem() == VeldeniaModItems.TU_BA_WANG_GU.get() ? 1
																															: 0) == 1
																											&& ((((entity
																													.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong10)
																															.getItem() == VeldeniaModItems.FENG_BA_WANG_GU.get()
																																	? 1
																																	: 0) == 1)))))))))))))))) {
								// The transformation itself only happens at zhongzu 0; any other
								// race still pays the cost and gets the particles, sounds and
								// announcement below, but keeps its race and gets no effect or
								// armor.
								if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu == 0) {
									{
										Entity _ent = entity;
										Scoreboard _sc = _ent.level().getScoreboard();
										Objective _so = _sc.getObjective("僵尸化前种族");
										if (_so == null)
											_so = _sc.addObjective("僵尸化前种族", ObjectiveCriteria.DUMMY, Component.literal("僵尸化前种族"),
													ObjectiveCriteria.RenderType.INTEGER, true, null);
										// Saves the current race for the revert path; inside this
										// branch the value written is always 0.
										_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
												.set((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu);
									}
									{
										Entity _ent = entity;
										Scoreboard _sc = _ent.level().getScoreboard();
										Objective _so = _sc.getObjective("天尸");
										if (_so == null)
											_so = _sc.addObjective("天尸", ObjectiveCriteria.DUMMY, Component.literal("天尸"), ObjectiveCriteria.RenderType.INTEGER,
													true, null);
										// 天尸 stays at 1 while transformed; the revert path sets it
										// back to 0.
										_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
									}
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										// Race 4 is what the revert path checks for. The effect
										// added next lasts (int)(12000 × zhoudao_shijian_baifenbi
										// × (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) +
										// zhoudao_shijian + 10 × ZHOUDAOSHIJIANBUFF amplifier)
										// ticks at amplifier 60 with particles hidden, and is only
										// added on the server. For example, baifenbi 1.0,
										// zhoudao_shijian 0 and no buffs give 12000 ticks; a
										// baifenbi buff at amplifier 1 doubles that to 24000, and
										// a shijian buff at amplifier 2 adds 20.
										_vars.zhongzu = 4;
										_vars.markSyncDirty();
									}
									// 六臂天尸王
									if (entity instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
										_livingEntity
												.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIU_BI_TIAN_SHI_WANG_6,
														(int) (12000 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
																* (((entity instanceof LivingEntity _livEnt102
																		&& _livEnt102.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
																				? _livEnt102.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																						.getAmplifier()
																				: 0)
																		+ 1)
																+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
																+ ((entity instanceof LivingEntity _livEnt103
																		&& _livEnt103.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
																				? _livEnt103.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
																				: 0)
																		* 10),
														60, false, false));
									{
										// The idle set takes the four armor slots. A player gets
										// whatever was worn there back in the inventory.
										Entity _ent = entity;
										if (_ent instanceof Player _plr) {
											_plr.getInventory().placeItemBackInInventory(_plr.getInventory().armor.set(3,
													new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_IDLE_HELMET.get())));
											_plr.getInventory().setChanged();
										} else if (_ent instanceof LivingEntity _entity)
											_entity.setItemSlot(EquipmentSlot.HEAD, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_IDLE_HELMET.get()));
									}
									{
										Entity _ent = entity;
										if (_ent instanceof Player _plr) {
											_plr.getInventory().placeItemBackInInventory(_plr.getInventory().armor.set(2,
													new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_IDLE_CHESTPLATE.get())));
											_plr.getInventory().setChanged();
										} else if (_ent instanceof LivingEntity _entity)
											_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_IDLE_CHESTPLATE.get()));
									}
									{
										Entity _ent = entity;
										if (_ent instanceof Player _plr) {
											_plr.getInventory().placeItemBackInInventory(_plr.getInventory().armor.set(1,
													new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_IDLE_LEGGINGS.get())));
											_plr.getInventory().setChanged();
										} else if (_ent instanceof LivingEntity _entity)
											_entity.setItemSlot(EquipmentSlot.LEGS, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_IDLE_LEGGINGS.get()));
									}
									{
										Entity _ent = entity;
										if (_ent instanceof Player _plr) {
											_plr.getInventory().placeItemBackInInventory(_plr.getInventory().armor.set(0,
													new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_IDLE_BOOTS.get())));
											_plr.getInventory().setChanged();
										} else if (_ent instanceof LivingEntity _entity)
											_entity.setItemSlot(EquipmentSlot.FEET, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_IDLE_BOOTS.get()));
									}
									// Grants the advancement by awarding each remaining criterion;
									// an unknown id, an already completed advancement or a caster
									// that is not a server player skips this.
									if (entity instanceof ServerPlayer _player) {
										AdvancementHolder _adv = _player.server.getAdvancements()
												.get(ResourceLocation.parse("veldenia:qi_bu_wen_tian_wu_jue_ren_zhi_lu"));
										if (_adv != null) {
											AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
											if (!_ap.isDone())
												for (String criteria : _ap.getRemainingCriteria())
													_player.getAdvancements().award(_adv, criteria);
										}
									}
								}
								// From here on runs for every successful roll with a full loadout,
								// whatever the race. Particles are only sent from a server level.
								if (world instanceof ServerLevel _level)
									_level.sendParticles(ParticleTypes.FLASH, x, y, z, 100, 1, 1, 1, 0.005);
								// The dust particles go through a command run at permission level
								// 4 with a null command source and suppressed output, so no
								// command feedback is shown.
								if (world instanceof ServerLevel _level)
									_level.getServer().getCommands()
											.performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""),
															_level.getServer(), null).withSuppressedOutput(),
													"particle minecraft:dust{color: [0.0, 0.0, 0.0], scale: 2.0} ~ ~ ~ 1.5 3 1.5 0.5 2500");
								// Each of the four sounds is broadcast to nearby players on the
								// server, where the null player excludes no one, and played
								// locally on the client, so the same call works from either side.
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z),
												BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.explode")), SoundSource.NEUTRAL, 2, 2f);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.explode")),
												SoundSource.NEUTRAL, 2, 2f, false);
									}
								}
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z),
												BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.warden.agitated")), SoundSource.NEUTRAL, 1, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.warden.agitated")),
												SoundSource.NEUTRAL, 1, 1, false);
									}
								}
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z),
												BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.warden.angry")), SoundSource.NEUTRAL, 1, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.warden.angry")),
												SoundSource.NEUTRAL, 1, 1, false);
									}
								}
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z),
												BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.warden.emerge")), SoundSource.NEUTRAL, 1, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.warden.emerge")),
												SoundSource.NEUTRAL, 1, 1, false);
									}
								}
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									// Deducts the same cost the check above computed from the
									// unchanged jieduan and zhuanshu, e.g. 139342000 at jieduan 1,
									// zhuanshu 1.
									_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 139342000
											/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
													+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
													* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
									_vars.markSyncDirty();
								}
								// Every player inside the 50-block cube centred on the cast point,
								// including a player caster standing in it, gets the announcement
								// in chat, only on the server; sorting by distance only sets the
								// order the messages are sent in.
								final Vec3 _center = new Vec3(x, y, z);
								for (Entity entityiterator : world
										.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25.0), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
									if (entityiterator instanceof Player && !entityiterator.level().isClientSide()) {
										((Player) entityiterator).displayClientMessage(Component.literal("凡道杀招-六臂天尸王!"), false);
									}
								}
							} else {
								// Missing items cost no zhenyuan, but the 200 niantou below is
								// still charged.
								if (entity instanceof Player && !entity.level().isClientSide()) {
									((Player) entity).displayClientMessage(Component.literal("蛊虫缺少!无法催动杀招!"), false);
								}
							}
						} else {
							// A failed roll prints a failure message, then charges a smaller
							// zhenyuan cost and deals heavy damage.
							if (entity instanceof Player && !entity.level().isClientSide()) {
								((Player) entity).displayClientMessage(Component.literal("杀招催动失败"), false);
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Failure cost uses the same divisor as the success cost with
								// 15736800 in place of 139342000, e.g. 15736800 at jieduan 1,
								// zhuanshu 1.
								_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 15736800
										/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
												+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
												* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
								_vars.markSyncDirty();
							}
							// Deals 800 damage of the type vanilla uses for falling into the void,
							// which ignores armor.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), 800);
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// 200 niantou is charged after every roll, success or failure, and
							// also when items are missing; only a zhenyuan shortfall or low
							// niantou skips it.
							_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 200;
							_vars.markSyncDirty();
						}
					} else {
						// Not enough zhenyuan only shows a message; neither zhenyuan nor niantou
						// is spent.
						if (entity instanceof Player && !entity.level().isClientSide()) {
							((Player) entity).displayClientMessage(Component.literal("真元不足无法催动杀招!!!"), false);
						}
					}
				}
			}
		}
	}

	/**
	 * Reads the score stored for the entity's scoreboard name under the named objective, returning
	 * 0 when that objective does not exist yet instead of creating it.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		} else {
			return 0;
		}
	}
}
