/*
 * Toggles a transformation skill on an entity, driven by attachment values read through
 * getData(PLAYER_VARIABLES) and by named scoreboard objectives. execute does nothing while any of
 * four blocking effects is present. If the XIU_LUO_BIAN_6 effect is already active, it may revert
 * the form. Otherwise it checks niantou, zhenyuan, a random roll and the item layout of four
 * ShaZhao slot groups, then applies the effect, armor, particles, sounds and a nearby chat
 * broadcast. Activation saves zhongzu into the "僵尸化前种族" objective and sets zhongzu to 3; reversion
 * reads that score back, so the two halves must stay in step. getEntityScore is the read side of
 * those objectives and yields 0 when an objective does not exist.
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
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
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

public class XiuLuoBian5Procedure {
	/**
	 * Call with the entity that triggers the skill and the position where effects play; a null
	 * entity returns at once. x, y and z only place the particles, sounds and broadcast box, while
	 * every check and cost uses the entity's own data.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// A single one of the four blocking effects is enough to skip everything, with no message
		// and no cost.
		if (!(entity instanceof LivingEntity _livEnt46 && _livEnt46.hasEffect(VeldeniaModMobEffects.CHENMO))
				&& !(entity instanceof LivingEntity _livEnt47 && _livEnt47.hasEffect(VeldeniaModMobEffects.SI_BI_DI_WANG_6))
				&& !(entity instanceof LivingEntity _livEnt48 && _livEnt48.hasEffect(VeldeniaModMobEffects.SI_BI_FENG_WANG_6))
				&& !(entity instanceof LivingEntity _livEnt49 && _livEnt49.hasEffect(VeldeniaModMobEffects.LIU_BI_TIAN_SHI_WANG_6))) {
			// Being in the form makes the call a toggle-off; no resource check or cost applies on
			// this path, and if the conditions below fail nothing happens at all.
			if ((entity instanceof LivingEntity _livEnt50 && _livEnt50.hasEffect(VeldeniaModMobEffects.XIU_LUO_BIAN_6))) {
				// Already transformed: revert race, armor, scores and scale
				if (((getEntityScore("僵化", entity)) == 0) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 3)) {
					// Restores the race saved at activation; activation writes that score only
					// when zhongzu was 0, so for a transformation started here this puts back 0.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu = getEntityScore("僵尸化前种族", entity);
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					// Inventory armor indices run from feet (0) to head (3). The idle pieces are
					// overwritten with air and not returned to the inventory, so reverting removes
					// them outright; non-player living entities use equipment slots instead.
					if (entity instanceof Player _setstack) {
						_setstack.getInventory().armor.set(3, new ItemStack(Blocks.AIR));
						_setstack.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _setstack)
						_setstack.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Blocks.AIR));
					if (entity instanceof Player _setstack) {
						_setstack.getInventory().armor.set(2, new ItemStack(Blocks.AIR));
						_setstack.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _setstack)
						_setstack.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Blocks.AIR));
					if (entity instanceof Player _setstack) {
						_setstack.getInventory().armor.set(1, new ItemStack(Blocks.AIR));
						_setstack.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _setstack)
						_setstack.setItemSlot(EquipmentSlot.LEGS, new ItemStack(Blocks.AIR));
					if (entity instanceof Player _setstack) {
						_setstack.getInventory().armor.set(0, new ItemStack(Blocks.AIR));
						_setstack.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _setstack)
						_setstack.setItemSlot(EquipmentSlot.FEET, new ItemStack(Blocks.AIR));
					// The effect is removed only in this branch, so a non-zero "僵化" score leaves
					// the form on.
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.XIU_LUO_BIAN_6);
					{
						// Both objectives are created on demand as dummy integer objectives, and
						// the holder is keyed by scoreboard name, matching how getEntityScore
						// reads them.
						final String _scoreName = "僵化";
						final String _entityName = entity.getScoreboardName();
						Scoreboard _sc = entity.level().getScoreboard();
						Objective _so = _sc.getObjective(_scoreName);
						if (_so == null)
							_so = _sc.addObjective(_scoreName, ObjectiveCriteria.DUMMY, Component.literal(_scoreName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entityName), _so).set(0);
					}
					{
						final String _scoreName = "修罗变";
						final String _entityName = entity.getScoreboardName();
						Scoreboard _sc = entity.level().getScoreboard();
						Objective _so = _sc.getObjective(_scoreName);
						if (_so == null)
							_so = _sc.addObjective(_scoreName, ObjectiveCriteria.DUMMY, Component.literal(_scoreName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entityName), _so).set(0);
					}
					{
						// resetScale is applied to every registered Pehkui scale type for this
						// entity, so any size change is cleared, not only one tied to this form.
						for (ScaleType type : ScaleRegistries.SCALE_TYPES.values()) {
							type.getScaleData(entity).setPersistence(type.getScaleData(entity).getPersistence());
							type.getScaleData(entity).resetScale();
						}
					}
				}
			} else {
				// Requires at least 160 niantou; below that the call does nothing and shows no
				// message.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= 160) {
					// Cost check. Worked example: jieduan 1 and zhuanshu 1 give 2^5 = 32, and 32 *
					// 3 / 96 = 1, so 69671000 is needed; jieduan 2 gives a divisor of 2 and halves
					// the cost to 34835500. With zhuanshu 0 the divisor is 0, the double quotient
					// is positive infinity, and no finite zhenyuan passes.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 69671000 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
							+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3) / 96)) {
						// Success chance is 0.7 plus 0.001 per liupai_bianhuadao point; at 300
						// points it reaches 1.0 and the roll cannot fail.
						if (Math.random() <= 0.7 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bianhuadao * 0.001) {
							// Passes if any one of the four ShaZhao groups holds exactly this
							// layout in slots 1 to 10: XIULUOSHIGU, KULIGU, TIEXUEGU, empty,
							// TIAN_PENG_GU, empty, XUEQIGU, empty, empty, KULIGU. Only item types
							// are compared, so stack counts and stack data do not matter.
							if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong1).getItem() == VeldeniaModItems.XIULUOSHIGU.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong2).getItem() == VeldeniaModItems.KULIGU.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong3).getItem() == VeldeniaModItems.TIEXUEGU.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong4).getItem() == Blocks.AIR.asItem()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong5).getItem() == VeldeniaModItems.TIAN_PENG_GU.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong6).getItem() == Blocks.AIR.asItem()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong7).getItem() == VeldeniaModItems.XUEQIGU.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong8).getItem() == Blocks.AIR.asItem()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong9).getItem() == Blocks.AIR.asItem()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong10).getItem() == VeldeniaModItems.KULIGU.get())
									|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong1).getItem() == VeldeniaModItems.XIULUOSHIGU.get()
											&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong2).getItem() == VeldeniaModItems.KULIGU.get()
											&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong3).getItem() == VeldeniaModItems.TIEXUEGU.get()
											&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong4).getItem() == Blocks.AIR.asItem()
											&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong5).getItem() == VeldeniaModItems.TIAN_PENG_GU.get()
											&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong6).getItem() == Blocks.AIR.asItem()
											&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong7).getItem() == VeldeniaModItems.XUEQIGU.get()
											&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong8).getItem() == Blocks.AIR.asItem()
											&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong9).getItem() == Blocks.AIR.asItem()
											&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong10).getItem() == VeldeniaModItems.KULIGU.get())
									|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong1).getItem() == VeldeniaModItems.XIULUOSHIGU.get()
											&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong2).getItem() == VeldeniaModItems.KULIGU.get()
											&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong3).getItem() == VeldeniaModItems.TIEXUEGU.get()
											&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong4).getItem() == Blocks.AIR.asItem()
											&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong5).getItem() == VeldeniaModItems.TIAN_PENG_GU.get()
											&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong6).getItem() == Blocks.AIR.asItem()
											&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong7).getItem() == VeldeniaModItems.XUEQIGU.get()
											&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong8).getItem() == Blocks.AIR.asItem()
											&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong9).getItem() == Blocks.AIR.asItem()
											&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong10).getItem() == VeldeniaModItems.KULIGU.get())
									|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong1).getItem() == VeldeniaModItems.XIULUOSHIGU.get()
											&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong2).getItem() == VeldeniaModItems.KULIGU.get()
											&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong3).getItem() == VeldeniaModItems.TIEXUEGU.get()
											&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong4).getItem() == Blocks.AIR.asItem()
											&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong5).getItem() == VeldeniaModItems.TIAN_PENG_GU.get()
											&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong6).getItem() == Blocks.AIR.asItem()
											&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong7).getItem() == VeldeniaModItems.XUEQIGU.get()
											&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong8).getItem() == Blocks.AIR.asItem()
											&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong9).getItem() == Blocks.AIR.asItem()
											&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong10).getItem() == VeldeniaModItems.KULIGU.get())) {
								// The transformation itself applies only when zhongzu is 0. For
								// any other value the rest of this branch still runs, so
								// particles, sounds, the zhenyuan cost and the broadcast happen
								// without a form change.
								if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 0) {
									{
										final String _scoreName = "僵尸化前种族";
										final String _entityName = entity.getScoreboardName();
										Scoreboard _sc = entity.level().getScoreboard();
										Objective _so = _sc.getObjective(_scoreName);
										if (_so == null)
											_so = _sc.addObjective(_scoreName, ObjectiveCriteria.DUMMY, Component.literal(_scoreName), ObjectiveCriteria.RenderType.INTEGER, true, null);
										// Stores zhongzu before it is overwritten so the revert
										// branch can restore it; on this path the stored value is
										// 0.
										_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entityName), _so).set((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu));
									}
									{
										final String _scoreName = "修罗变";
										final String _entityName = entity.getScoreboardName();
										Scoreboard _sc = entity.level().getScoreboard();
										Objective _so = _sc.getObjective(_scoreName);
										if (_so == null)
											_so = _sc.addObjective(_scoreName, ObjectiveCriteria.DUMMY, Component.literal(_scoreName), ObjectiveCriteria.RenderType.INTEGER, true, null);
										// "修罗变" is set to 1 here and back to 0 on revert.
										_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entityName), _so).set(1);
									}
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu = 3;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
									// Duration in ticks is 12000 times zhoudao_shijian_baifenbi
									// times (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1), plus
									// zhoudao_shijian, plus 10 per ZHOUDAOSHIJIANBUFF amplifier
									// level. Example: a multiplier of 1.0, no buffs and
									// zhoudao_shijian 0 give 12000. The effect uses amplifier 60
									// with particles hidden and is added only on the server.
									if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
										_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.XIU_LUO_BIAN_6,
												(int) (12000 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
														* (((entity instanceof LivingEntity _livEnt
																&& _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
																		? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
																		: 0) + 1)
														+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian + ((entity instanceof LivingEntity _livEnt
																&& _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
																		? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
																		: 0) * 10),
												60, false, false));
									// Gives the idle form armor. A player gets whatever was worn
									// in each slot back in the inventory.
									if (entity instanceof Player _setstack) {
										// armor.set returns the stack that was in the slot, and
										// placeItemBackInInventory hands that stack back to the
										// player.
										_setstack.getInventory().placeItemBackInInventory(_setstack.getInventory().armor.set(3, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_IDLE_HELMET.get())));
										_setstack.getInventory().setChanged();
									} else if (entity instanceof LivingEntity _setstack)
										_setstack.setItemSlot(EquipmentSlot.HEAD, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_IDLE_HELMET.get()));
									if (entity instanceof Player _setstack) {
										_setstack.getInventory().placeItemBackInInventory(_setstack.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_IDLE_CHESTPLATE.get())));
										_setstack.getInventory().setChanged();
									} else if (entity instanceof LivingEntity _setstack)
										_setstack.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_IDLE_CHESTPLATE.get()));
									if (entity instanceof Player _setstack) {
										_setstack.getInventory().placeItemBackInInventory(_setstack.getInventory().armor.set(1, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_IDLE_LEGGINGS.get())));
										_setstack.getInventory().setChanged();
									} else if (entity instanceof LivingEntity _setstack)
										_setstack.setItemSlot(EquipmentSlot.LEGS, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_IDLE_LEGGINGS.get()));
									if (entity instanceof Player _setstack) {
										_setstack.getInventory().placeItemBackInInventory(_setstack.getInventory().armor.set(0, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_IDLE_BOOTS.get())));
										_setstack.getInventory().setChanged();
									} else if (entity instanceof LivingEntity _setstack)
										_setstack.setItemSlot(EquipmentSlot.FEET, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_IDLE_BOOTS.get()));
								}
								// Runs as a permission-level-4 command source at x, y, z with
								// output suppressed. It spawns 2500 magenta dust particles of
								// scale 2, spread over a 1.5 by 3 by 1.5 box; only a ServerLevel
								// can run it.
								if (world instanceof ServerLevel _level) {
									_level.getServer().getCommands().performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
													.withSuppressedOutput(),
											"particle minecraft:dust{color: [1.0, 0.0, 1.0], scale: 2.0} ~ ~ ~ 1.5 3 1.5 0.5 2500");
								}
								{
									// On the server the sound goes to nearby players with no
									// player excluded; on the client it plays locally only. Both
									// sounds play back to back in the same call.
									Level _level = world instanceof Level _l ? _l : null;
									if (_level != null) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(x, y, z),
													(BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.warden.agitated"))), SoundSource.NEUTRAL, (float) 1, (float) 1);
										} else {
											_level.playLocalSound(x, y, z, (BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.warden.agitated"))), SoundSource.NEUTRAL,
													(float) 1, (float) 1, false);
										}
									}
								}
								{
									Level _level = world instanceof Level _l ? _l : null;
									if (_level != null) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(x, y, z), (BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.warden.angry"))),
													SoundSource.NEUTRAL, (float) 1, (float) 1);
										} else {
											_level.playLocalSound(x, y, z, (BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.warden.angry"))), SoundSource.NEUTRAL,
													(float) 1, (float) 1, false);
										}
									}
								}
								// Deducts the same amount tested at the cost check, and only on a
								// successful activation; the missing-gu branch spends no zhenyuan.
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
										- 69671000 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
												+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3)
												/ 96);
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								{
									Vec3 _center = new Vec3(x, y, z);
									// Inflating a zero-size box by 25 gives a 50-block cube. Every
									// player in it, the caster included, gets the chat line;
									// sorting by distance only orders delivery.
									List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25.0), e -> true).stream()
											.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
									for (Entity entityiterator : _entfound) {
										if (entityiterator instanceof Player _player && !_player.level().isClientSide())
											_player.displayClientMessage(Component.literal("凡道杀招-修罗变!"), (false));
									}
								}
								// Progression happens only at zhuanshu 4: each successful cast
								// adds 20 liupai_bianhuadao while the value is below 2500, which
								// also raises the success chance of later rolls.
								if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bianhuadao < 2500) {
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bianhuadao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bianhuadao + 20;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else {
								// Missing gu: a message only and no zhenyuan spent, though niantou
								// is still taken below.
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("蛊虫缺少!无法催动杀招!"), (false));
							}
						} else {
							// Failed roll: a message, a smaller zhenyuan cost and 800 damage of
							// the FELL_OUT_OF_WORLD type. Worked example: jieduan 1 and zhuanshu 1
							// give a divisor of 1, so 15736800 is taken.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("杀招催动失败"), (false));
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
									- 15736800 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
											+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3) / 96);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), 800);
						}
						// Niantou is taken whenever the zhenyuan check passes, whatever the
						// outcome of the roll or the gu check.
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 160;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					} else {
						// Not enough zhenyuan: a message only, and neither niantou nor zhenyuan is
						// taken.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("真元不足无法催动杀招!!!"), (false));
					}
				}
			}
		}
	}

	/**
	 * Reads a score without creating its objective. A missing objective gives 0, so the revert
	 * check treats an absent "僵化" objective as 0. getOrCreatePlayerScore adds a holder entry if
	 * none exists.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}
}
