/*
 * Given an entity and an item stack, either repairs the item by eating rotten flesh from the off
 * hand or spends zhenyuan to toggle a transformed state. Turning on saves the race in the 僵尸化前种族
 * objective, sets zhongzu to 3, applies XUEGUISHIBUFF and equips the four XUEGUISHIIDEL armor
 * pieces. Turning off restores zhongzu from that objective, clears the armor slots and, two ticks
 * later, removes the effect and zeroes the 僵化 and 飞僵 scores. State is shared through the entity's
 * attached PLAYER_VARIABLES and the scoreboard, and the revert path only runs while 僵化 is 0.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.network.PacketDistributor;

public class XueguishiYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * Reads the entity's score on the named objective, found by its scoreboard name. A missing
	 * objective yields 0 and is not created, while a missing entry on an existing objective is
	 * created by getOrCreatePlayerScore.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// A null entity ends the call before any item, sound or variable change.
		if (entity == null)
			return;
		// Rotten flesh in the off hand repairs the item instead of toggling the transformation
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.ROTTEN_FLESH ? 1 : 0) == 1) {
			// Lowers the damage value by 8, which restores 8 durability; for example, damage 20
			// becomes 12. The off-hand stack then shrinks by one, so each call eats one rotten
			// flesh.
			itemstack.setDamageValue((itemstack.getDamageValue() - 8));
			(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// On the server, passing null as the player sends the sound to every nearby
					// player, the user included; the client branch plays it only locally.
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1,
							1, false);
				}
			}
		}
		// This runs only when no rotten flesh was used above, so using up the last one does not
		// also run the toggle below.
		else if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.ROTTEN_FLESH ? 1 : 0) == 0) {
			// Activation cost scales with the player's stage and rank
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (24340000)
					/ (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
							+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * (4)))
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * (3) / 96)) {
				// Already transformed: restore the previous race and strip the armor
				if (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.XUEGUISHIBUFF)) ? 1 : 0) == 1
						&& getEntityScore("僵化", entity) == 0 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu) == 3) {
					{
						// Restores the race saved when the transformation began; if that objective
						// was never created, getEntityScore returns 0 here.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhongzu = getEntityScore("僵尸化前种族", entity);
						_vars.markSyncDirty();
					}
					// Hands the item and 1000 to GuChongCDProcedure; the turning-on path instead
					// sets a plain 10-tick item cooldown directly.
					GuChongCDProcedure.execute(entity, itemstack, 1000);
					{
						// In the player inventory's armor list, index 3 is the head, 2 the chest,
						// 1 the legs and 0 the feet; other living entities use the matching
						// EquipmentSlot. Each piece is replaced with air and is not returned to
						// the inventory.
						Entity _ent = entity;
						if (_ent instanceof Player _player) {
							_player.getInventory().armor.set(3, new ItemStack(Blocks.AIR));
							_player.getInventory().setChanged();
						} else if (_ent instanceof LivingEntity _living) {
							_living.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Blocks.AIR));
						}
					}
					{
						Entity _ent = entity;
						if (_ent instanceof Player _player) {
							_player.getInventory().armor.set(2, new ItemStack(Blocks.AIR));
							_player.getInventory().setChanged();
						} else if (_ent instanceof LivingEntity _living) {
							_living.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Blocks.AIR));
						}
					}
					{
						Entity _ent = entity;
						if (_ent instanceof Player _player) {
							_player.getInventory().armor.set(1, new ItemStack(Blocks.AIR));
							_player.getInventory().setChanged();
						} else if (_ent instanceof LivingEntity _living) {
							_living.setItemSlot(EquipmentSlot.LEGS, new ItemStack(Blocks.AIR));
						}
					}
					{
						Entity _ent = entity;
						if (_ent instanceof Player _player) {
							_player.getInventory().armor.set(0, new ItemStack(Blocks.AIR));
							_player.getInventory().setChanged();
						} else if (_ent instanceof LivingEntity _living) {
							_living.setItemSlot(EquipmentSlot.FEET, new ItemStack(Blocks.AIR));
						}
					}
					// The effect removal and score resets are deferred by two server ticks.
					// Because the effect is still present when the next check runs, the turning-on
					// branch cannot also fire in this same call.
					VeldeniaMod.queueServerWork(2, () -> {
						if (entity instanceof LivingEntity _entity)
							_entity.removeEffect(VeldeniaModMobEffects.XUEGUISHIBUFF);
						{
							Entity _ent = entity;
							// Resets both 僵化 and 飞僵 to 0, creating either objective if absent, so
							// a later call passes the 僵化 == 0 check again.
							Scoreboard _sc = _ent.level().getScoreboard();
							String _entityName = _ent.getScoreboardName();
							Objective _so = _sc.getObjective("僵化");
							if (_so == null) {
								_so = _sc.addObjective("僵化", ObjectiveCriteria.DUMMY, Component.literal("僵化"), ObjectiveCriteria.RenderType.INTEGER,
										true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entityName), _so).set(0);
						}
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							String _entityName = _ent.getScoreboardName();
							Objective _so = _sc.getObjective("飞僵");
							if (_so == null) {
								_so = _sc.addObjective("飞僵", ObjectiveCriteria.DUMMY, Component.literal("飞僵"), ObjectiveCriteria.RenderType.INTEGER,
										true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entityName), _so).set(0);
						}
					});
				}
				// Not transformed: remember the current race, apply the effect and equip the armor
				if (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.XUEGUISHIBUFF)) ? 1 : 0) == 0
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu) == 0) {
					{
						// Saves the current race under 僵尸化前种族 for the revert branch to read back;
						// since this branch requires zhongzu == 0, the stored value is 0.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						String _entityName = _ent.getScoreboardName();
						Objective _so = _sc.getObjective("僵尸化前种族");
						if (_so == null) {
							_so = _sc.addObjective("僵尸化前种族", ObjectiveCriteria.DUMMY, Component.literal("僵尸化前种族"), ObjectiveCriteria.RenderType.INTEGER,
									true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entityName), _so)
								.set((int) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu)));
					}
					// Non-player entities get no cooldown; 10 ticks is half a second at the normal
					// 20 ticks per second.
					if (entity instanceof Player _player) {
						ItemCooldowns cooldowns = _player.getCooldowns();
						ItemStack itemstackToCheckCooldown = itemstack;
						cooldowns.addCooldown(itemstackToCheckCooldown.getItem(), 10);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhongzu = 3;
						_vars.markSyncDirty();
					}
					// The effect is added only on the server: 12000 ticks (ten minutes), amplifier
					// 0, with the ambient and visible flags false.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.XUEGUISHIBUFF, 12000, 0, false, false));
					{
						Entity _ent = entity;
						// On the server, the piece already in the slot is moved back into the
						// inventory before it is overwritten; on the client the slot is simply
						// overwritten.
						if (_ent instanceof Player _player) {
							if (!_player.level().isClientSide())
								_player.getInventory().placeItemBackInInventory(_player.getInventory().armor.get(3));
							_player.getInventory().armor.set(3, new ItemStack(VeldeniaModItems.XUEGUISHIIDEL_HELMET.get()));
							_player.getInventory().setChanged();
						} else if (_ent instanceof LivingEntity _living) {
							_living.setItemSlot(EquipmentSlot.HEAD, new ItemStack(VeldeniaModItems.XUEGUISHIIDEL_HELMET.get()));
						}
					}
					{
						Entity _ent = entity;
						if (_ent instanceof Player _player) {
							if (!_player.level().isClientSide())
								_player.getInventory().placeItemBackInInventory(_player.getInventory().armor.get(2));
							_player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.XUEGUISHIIDEL_CHESTPLATE.get()));
							_player.getInventory().setChanged();
						} else if (_ent instanceof LivingEntity _living) {
							_living.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.XUEGUISHIIDEL_CHESTPLATE.get()));
						}
					}
					{
						Entity _ent = entity;
						if (_ent instanceof Player _player) {
							if (!_player.level().isClientSide())
								_player.getInventory().placeItemBackInInventory(_player.getInventory().armor.get(1));
							_player.getInventory().armor.set(1, new ItemStack(VeldeniaModItems.XUEGUISHIIDEL_LEGGINGS.get()));
							_player.getInventory().setChanged();
						} else if (_ent instanceof LivingEntity _living) {
							_living.setItemSlot(EquipmentSlot.LEGS, new ItemStack(VeldeniaModItems.XUEGUISHIIDEL_LEGGINGS.get()));
						}
					}
					{
						Entity _ent = entity;
						if (_ent instanceof Player _player) {
							if (!_player.level().isClientSide())
								_player.getInventory().placeItemBackInInventory(_player.getInventory().armor.get(0));
							_player.getInventory().armor.set(0, new ItemStack(VeldeniaModItems.XUEGUISHIIDEL_BOOTS.get()));
							_player.getInventory().setChanged();
						} else if (_ent instanceof LivingEntity _living) {
							_living.setItemSlot(EquipmentSlot.FEET, new ItemStack(VeldeniaModItems.XUEGUISHIIDEL_BOOTS.get()));
						}
					}
				}
				// The animation, the sound and the zhenyuan charge run whenever the cost check
				// passed, even if neither branch changed anything, for example with zhongzu 1 and
				// no effect.
				if (world.isClientSide()) {
					SetupAnimationsProcedure.setAnimationClientside((Player) (entity), "cuidongguchong2", false);
				}
				if (!world.isClientSide() && (entity instanceof Player)) {
					// The server sends the animation message to every player in the entity's
					// dimension.
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
							new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")),
								SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Cost is 24340000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), the same
					// expression the check used. For example, with jieduan 1 and zhuanshu 1 the
					// divisor is 2^5 * 1 * 3 / 96 = 1, so the cost is 24340000; jieduan 2 halves
					// it to 12170000. With zhuanshu 0 the divisor is 0, the cost is infinite and
					// the check fails.
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) - (24340000)
							/ (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
									+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * (4)))
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * (3) / 96);
					_vars.markSyncDirty();
				}
			}
		}
	}
}
