/*
 * Handles one use of the stack passed in as itemstack, and does nothing while the entity has the
 * CHENMO effect. With GUCAIXIANXUE in the offhand, one of those items is spent to repair itemstack
 * by five damage points. Otherwise, the offhand must hold the same item as itemstack and the
 * stack's damage must be at most 100; then a count kept in the stack's custom data is read. Below
 * 10, the player is only told the progress. At 10 or more, the count is reset, the stack is
 * damaged, sounds, particles and an advancement are given, and several fields of the entity's
 * PLAYER_VARIABLES attachment are rewritten in a fixed order, where later checks read values
 * written earlier in the same call.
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

public class XieLuGu5YouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * x, y, z only place the sounds and particles; itemstack is the stack that is repaired,
	 * damaged and tagged, and the offhand stack is compared against it.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null) {
			return;
		}
		// Every effect below is skipped while the entity carries CHENMO; a non-living entity never
		// counts as having it.
		if (!(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false)) {
			// Repair branch: lowering the damage value by 5 restores five points of durability,
			// paid for by shrinking the offhand stack by one.
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()) == true)) {
				itemstack.setDamageValue(itemstack.getDamageValue() - 5);
				(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				{
					// The sound goes through whichever side runs this: the server plays it for
					// nearby players with no one excluded, and a client only plays it locally.
					Level _level = world instanceof Level _l ? _l : null;
					if (_level != null) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				}
			}
			// The offhand is read again after the shrink above, so a repair that leaves more
			// GUCAIXIANXUE in the offhand skips the rest of this call.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()) == false) {
				if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) == true)
						&& (itemstack.getDamageValue() <= 100)) {
					// A missing key reads as 0, so a fresh stack takes the else branch and reports
					// progress until the stored count reaches 10.
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("血颅蛊收集人数")) >= 10) {
						// The count is cleared before any reward, so each later success needs a
						// new count of 10.
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("血颅蛊收集人数", (0)));
						// A cooldown of 20 ticks, one second, applies to the item type, not just
						// this stack.
						if (entity instanceof Player _player)
							_player.getCooldowns().addCooldown(itemstack.getItem(), 20);
						// The five points of durability damage apply only on the server, and the
						// empty callback adds no action when the stack breaks.
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(5, _level, null, _stkcbr -> {
							});
						{
							Level _level = world instanceof Level _l ? _l : null;
							if (_level != null) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")),
											SoundSource.NEUTRAL, 1, 1, false);
								}
							}
						}
						{
							Level _level = world instanceof Level _l ? _l : null;
							if (_level != null) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")),
											SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")),
											SoundSource.NEUTRAL, 1, 1, false);
								}
							}
						}
						// Two server-side bursts: 25 ERZHUANLIZI and 10 EZ particles spread around
						// the position.
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
						// Runs a vanilla particle command at permission level 4 with its output
						// suppressed, drawing 200 red dust particles one block above the position.
						if (world instanceof ServerLevel _level)
							_level.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
											.withSuppressedOutput(),
									"particle minecraft:dust{color: [1.0, 0.0, 0.0], scale: 1.0} ~ ~1 ~ 0.3 0.3 0.3 0.1 200");
						if (entity instanceof ServerPlayer _player) {
							// The advancement is completed by awarding each criterion still open;
							// a missing advancement or one already done is left alone.
							AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("veldenia:chengjiuxuelugu"));
							if (_adv != null) {
								AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
								if (!_ap.isDone()) {
									for (String criteria : _ap.getRemainingCriteria())
										_player.getAdvancements().award(_adv, criteria);
								}
							}
						}
						{
							// daode drops by 50 on every successful collection, with no lower
							// bound in this code.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.daode = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daode - 50;
							_vars.markSyncDirty();
						}
						// All changes to zuida_zhenyuan, jieduan, zhuanshu and shiqiao are skipped
						// when kongqiao equals 3.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).kongqiao != 3) {
							// Only a value below 999 is raised; 950 becomes 1050 here, and the
							// clamp further down cuts it back to 999.
							if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan < 999) {
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.zuida_zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan + 100;
									_vars.markSyncDirty();
								}
								// jieduan steps only while shiqiao is set; the bounds used depend
								// on whether JIU_CHONG_JIN_LIAN_ZHEN_YUAN is active.
								if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).shiqiao) {
									if (!(entity instanceof LivingEntity _livEnt
											? _livEnt.hasEffect(VeldeniaModMobEffects.JIU_CHONG_JIN_LIAN_ZHEN_YUAN)
											: false)) {
										// Without the effect, jieduan values under 5 count down by
										// one: 3 becomes 2, and 1 becomes 0, which the zero check
										// at the end of this block then wraps.
										if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan < 5) {
											{
												VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												_vars.jieduan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan - 1;
												_vars.markSyncDirty();
											}
										}
										// The decrement above cannot produce exactly 5, so this
										// only fires on a stored 5; it wraps to 1 and raises
										// zhuanshu while zhuanshu is under 9.
										if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan == 5) {
											if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu < 9) {
												{
													VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													_vars.jieduan = 1;
													_vars.markSyncDirty();
												}
												{
													VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													_vars.zhuanshu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu + 1;
													_vars.markSyncDirty();
												}
											}
										}
										// Because this runs after the decrement, jieduan 1 with
										// zhuanshu 4 ends as jieduan 4 and zhuanshu 3 in a single
										// call.
										if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan == 0) {
											if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu < 9) {
												{
													VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													_vars.zhuanshu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu - 1;
													_vars.markSyncDirty();
												}
												{
													VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													_vars.jieduan = 4;
													_vars.markSyncDirty();
												}
											}
										}
									}
									// Same stepping with the effect active, but the ceiling is 6
									// and a wrap from 0 lands on 5 instead of 4.
									if (entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.JIU_CHONG_JIN_LIAN_ZHEN_YUAN) : false) {
										if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan < 6) {
											{
												VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												_vars.jieduan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan - 1;
												_vars.markSyncDirty();
											}
										}
										if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan == 6) {
											if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu < 9) {
												{
													VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													_vars.jieduan = 1;
													_vars.markSyncDirty();
												}
												{
													VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													_vars.zhuanshu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu + 1;
													_vars.markSyncDirty();
												}
											}
										}
										// Example: jieduan 1 and zhuanshu 6 give jieduan 0 above,
										// then jieduan 5 and zhuanshu 5 here.
										if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan == 0) {
											if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu < 9) {
												{
													VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													_vars.zhuanshu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu - 1;
													_vars.markSyncDirty();
												}
												{
													VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													_vars.jieduan = 5;
													_vars.markSyncDirty();
												}
											}
										}
									}
								}
							}
							// This clamp runs even when the raise above was skipped, so any stored
							// value over 999 is cut to 999.
							if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan > 999) {
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.zuida_zhenyuan = 999;
									_vars.markSyncDirty();
								}
							}
							// Reaching 800 clears shiqiao, which stops jieduan stepping on later
							// calls; the stepping for this call has already run.
							if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan >= 800) {
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.shiqiao = false;
									_vars.markSyncDirty();
								}
							}
						}
						// This is checked after the jieduan and zhuanshu changes, so a call that
						// moves zhuanshu onto 5 also increments liupai_xuedao; it runs even when
						// kongqiao is 3.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_xuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_xuedao + 1;
								_vars.markSyncDirty();
							}
						}
					} else {
						// The message is sent only from the server side; the text puts the fixed
						// 10 before the slash, and the stored count, formatted with at most two
						// decimals, replaces the *** marker after it.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(("血液未收齐当前进度:" + 10 + "/***").replace("***",
									new DecimalFormat("##.##").format(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)
											.copyTag().getDouble("血颅蛊收集人数")))),
									false);
					}
				}
			}
		}
	}
}
