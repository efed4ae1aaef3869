/*
 * Handles use of a blood-collecting item that has a counter stored in its custom data. If the
 * offhand holds GUCAIXIANXUE, one is eaten to repair the item by 5 damage. If the offhand instead
 * holds the same item kind and damage is at most 100, a counter of 100 or more triggers a payout.
 * The payout resets the counter, damages the item, plays effects, grants an advancement and
 * changes several fields of the entity's PLAYER_VARIABLES attachment, marking each change for
 * sync. Below 100, the player is only shown the current count.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class HuaXieLuGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * Runs on both sides. Sounds branch on isClientSide, while particles, commands, item damage
	 * and messages run only on the server.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The CHENMO effect blocks every branch below, including the repair.
		if (entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO))
			return;
		// 副手为 GUCAIXIANXUE 时：消耗一个，并修复本物品5点耐久
		if (((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()) ? true : false) == true)) {
			// The -5 damage lowers the damage value, which repairs the item. The offhand stack is
			// then shrunk by one, so each use costs one GUCAIXIANXUE.
			itemstack.setDamageValue(itemstack.getDamageValue() - 5);
			(entity instanceof LivingEntity _livingEntity0 ? _livingEntity0.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			// On the server, the null player argument broadcasts the sound to everyone nearby. On
			// the client it plays only locally.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		// 副手为本蛊时：收集人数满100则重置计数并结算效果，否则提示当前进度
		if (((((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()) ? true : false) == false)
				&& ((((entity instanceof LivingEntity _livEnt2 ? _livEnt2.getOffhandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) ? true : false) == true)
				&& itemstack.getDamageValue() <= 100) {
			// getDouble yields 0 when the key is absent, so a fresh item counts as 0 and falls to
			// the progress message below.
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u8840\u9885\u86ca\u6536\u96c6\u4eba\u6570")) >= 100) {
				// The counter is cleared before any effect is applied, so the next 100 must be
				// collected again.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("\u8840\u9885\u86ca\u6536\u96c6\u4eba\u6570", (0)));
				if (world instanceof ServerLevel _level) {
					// Costs 5 durability with no owning entity, and the break callback does
					// nothing. It runs only on a ServerLevel.
					itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
					});
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
				// Runs the particle command at permission level 4 with output suppressed, spawning
				// 200 red dust particles one block above the position.
				if (world instanceof ServerLevel _level)
					_level.getServer().getCommands()
							.performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
											.withSuppressedOutput(),
									"particle minecraft:dust{color: [1.0, 0.0, 0.0], scale: 1.0} ~ ~1 ~ 0.3 0.3 0.3 0.1 200");
				// Awards every remaining criterion, which completes the advancement in one step.
				// Nothing happens if the advancement is not loaded or is already done.
				if (entity instanceof ServerPlayer _player) {
					AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("veldenia:chengjiuxuelugu"));
					if (_adv != null) {
						AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
						if (!_ap.isDone()) {
							for (String _criterion : _ap.getRemainingCriteria())
								_player.getAdvancements().award(_adv, _criterion);
						}
					}
				}
				{
					// daode drops by 50 on every payout, with no lower bound.
					double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daode - 50);
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daode = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// When kongqiao equals 3, the whole zuida_zhenyuan and jieduan block is skipped.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).kongqiao != 3)) {
					// Adds 100 only while below 999, and the clamp further down caps the
					// overshoot: 950 becomes 1050, then 999.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan < 999) {
						{
							double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan + 100;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						// jieduan and zhuanshu are stepped only while shiqiao is true. The
						// JIU_CHONG_JIN_LIAN_ZHEN_YUAN effect picks which of the two mutually
						// exclusive blocks below runs.
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shiqiao) {
							if (!((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.JIU_CHONG_JIN_LIAN_ZHEN_YUAN)))) {
								// Without the effect, jieduan is lowered only below 5. A value of
								// 5 is left alone and handled by the next check.
								if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan < 5) {
									{
										double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan - 1;
										entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan = _setval;
										entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
								}
								// A jieduan already at 5 wraps to 1 and adds one to zhuanshu, but
								// only while zhuanshu is under 9.
								if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan == 5) {
									if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu < 9) {
										{
											double _setval = 1;
											entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan = _setval;
											entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
										}
										{
											double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu + 1;
											entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu = _setval;
											entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
										}
									}
								}
								// Borrow case: jieduan 1 is decremented to 0 above, then becomes 4
								// while zhuanshu drops by one, for example from 3 to 2.
								if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan == 0) {
									if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu < 9) {
										{
											double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu - 1;
											entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu = _setval;
											entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
										}
										{
											double _setval = 4;
											entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan = _setval;
											entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
										}
									}
								}
							}
							// With the effect, the threshold is 6 instead of 5 and a borrow resets
							// jieduan to 5. For example, jieduan 1 with zhuanshu 3 ends as 5 and
							// 2.
							if ((entity instanceof LivingEntity _livEnt3 && _livEnt3.hasEffect(VeldeniaModMobEffects.JIU_CHONG_JIN_LIAN_ZHEN_YUAN))) {
								if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan < 6) {
									{
										double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan - 1;
										entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan = _setval;
										entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
								}
								if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan == 6) {
									if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu < 9) {
										{
											double _setval = 1;
											entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan = _setval;
											entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
										}
										{
											double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu + 1;
											entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu = _setval;
											entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
										}
									}
								}
								if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan == 0) {
									if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu < 9) {
										{
											double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu - 1;
											entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu = _setval;
											entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
										}
										{
											double _setval = 5;
											entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan = _setval;
											entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
										}
									}
								}
							}
						}
					}
					// This clamp runs even when the +100 was skipped, so any value above 999 is
					// cut down to 999.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan > 999) {
						{
							double _setval = 999;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
					}
					// Reaching 800 or more clears shiqiao, so later payouts stop stepping jieduan.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan >= 800) {
						{
							boolean _setval = false;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shiqiao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
					}
				}
				// This reads zhuanshu after the changes above, so a step to 4 in this same call
				// already earns the 0.8 liupai_xuedao.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
					{
						double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_xuedao + 0.8;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_xuedao = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				{
					// Creates the zhneyuanhuifu dummy objective if it is missing, then sets this
					// entity's score to 0, keyed by its scoreboard name.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("zhneyuanhuifu");
					if (_so == null)
						_so = _sc.addObjective("zhneyuanhuifu", ObjectiveCriteria.DUMMY, Component.literal("zhneyuanhuifu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
			} else {
				// Shown only to players on the server side. DecimalFormat "##.##" prints at most
				// two decimals, so 42.0 shows as "42" and 37.5 as "37.5", replacing the ***
				// placeholder.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u8840\u6db2\u672a\u6536\u9f50\u5f53\u524d\u8fdb\u5ea6:100/***".replace("***",
							new DecimalFormat("##.##").format((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u8840\u9885\u86ca\u6536\u96c6\u4eba\u6570")))))),
							false);
			}
		}
	}
}
