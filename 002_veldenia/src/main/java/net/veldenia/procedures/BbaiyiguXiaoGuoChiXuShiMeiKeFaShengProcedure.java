/*
 * For an entity without the JINFEI effect whose jingli meets a threshold scaled by
 * liupai_feixingdao, runs one step of a flight routine. With air directly below, it sets player
 * flight from the BBAIYIGU effect, plays the "feixing" animation, counts calls in a scoreboard
 * objective read through getEntityScore and charges jingli every sixteenth call, and equips
 * BBAIYUGUZHUANGBEI_CHESTPLATE. Otherwise it equips BAIYIGUZHUANGBEI_2_CHESTPLATE. Every call that
 * passes the JINFEI check ends by putting Curse of Binding on the chest item.
 */
package net.veldenia.procedures;

import java.util.function.Predicate;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.Score;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.network.PacketDistributor;

public class BbaiyiguXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.JINFEI) : false)) {
			// The threshold falls as liupai_feixingdao rises: with liupai_feixingdao 1 the entity
			// needs jingli of at least 10 / 2 = 5, and with 0 it needs 10. Below it, only the
			// binding curse step runs.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli) >= (10 / (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_feixingdao)))) {
				// Without BBAIYIGU, one of each chestplate item is removed from the player's
				// inventory, crafting grid included, before a fresh chestplate is written into the
				// chest slot below.
				if (!((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.BBAIYIGU) : false))) {
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.BBAIYUGUZHUANGBEI_CHESTPLATE.get());
						Predicate<ItemStack> _stackPredicate = _stkprov -> _setstack.getItem() == _stkprov.getItem();
						_player.getInventory().clearOrCountMatchingItems(_stackPredicate, 1, _player.inventoryMenu.getCraftSlots());
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.BAIYIGUZHUANGBEI_2_CHESTPLATE.get());
						Predicate<ItemStack> _stackPredicate = _stkprov -> _setstack.getItem() == _stkprov.getItem();
						_player.getInventory().clearOrCountMatchingItems(_stackPredicate, 1, _player.inventoryMenu.getCraftSlots());
					}
				}
				// Air at y - 1 is the airborne case; any other block takes the landed branch.
				if (world.getBlockState(BlockPos.containing(x, y - 1, z)).getBlock() == Blocks.AIR) {
					if (entity instanceof Player _player) {
						_player.getAbilities().flying = (entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.BBAIYIGU) : false) == true;
						_player.onUpdateAbilities();
					}
					// The client plays the animation locally, while the server sends a message
					// carrying the entity id to every player in the dimension.
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "feixing", true);
					}
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("feixing", (entity.getId()), true));
					}
					// A missing objective reads as 0. Lower scores are incremented, and at 15 the
					// score resets and jingli is charged. From a fresh count, calls 1 to 15 raise
					// it to 15 and call 16 charges, so the charge lands once every 16 airborne
					// calls.
					if (getEntityScore("\u8d25\u7fbd\u7ffc\u6d88\u8017\u7cbe\u529b", entity) == 15) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u8d25\u7fbd\u7ffc\u6d88\u8017\u7cbe\u529b");
							// The objective is created on first write, so no setup is needed
							// elsewhere.
							if (_so == null)
								_so = _sc.addObjective("\u8d25\u7fbd\u7ffc\u6d88\u8017\u7cbe\u529b", ObjectiveCriteria.DUMMY, Component.literal("\u8d25\u7fbd\u7ffc\u6d88\u8017\u7cbe\u529b"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							Score _sd = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
							_sd.set(0);
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Math.pow(v, 1) just yields v as a double; with liupai_feixingdao 2
							// the charge is 15 / 3 = 5 jingli.
							_vars.jingli = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli)
									- (Math.pow((15), 1) / (1 + (Math.pow((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_feixingdao), 1))));
							_vars.markSyncDirty();
						}
					} else {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u8d25\u7fbd\u7ffc\u6d88\u8017\u7cbe\u529b");
							if (_so == null)
								_so = _sc.addObjective("\u8d25\u7fbd\u7ffc\u6d88\u8017\u7cbe\u529b", ObjectiveCriteria.DUMMY, Component.literal("\u8d25\u7fbd\u7ffc\u6d88\u8017\u7cbe\u529b"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							Score _sd = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
							_sd.set((getEntityScore("\u8d25\u7fbd\u7ffc\u6d88\u8017\u7cbe\u529b", entity) + 1));
						}
					}
					Entity current = entity;
					if (current instanceof Player _player) {
						// Index 2 of the armor list is the chest slot; setChanged marks the
						// inventory modified after this direct list write.
						_player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.BBAIYUGUZHUANGBEI_CHESTPLATE.get()));
						_player.getInventory().setChanged();
					} else if (current instanceof LivingEntity _entity) {
						_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.BBAIYUGUZHUANGBEI_CHESTPLATE.get()));
					}
				} else {
					// On ground the other chestplate is equipped, and flying is set true only
					// while BBAIYIGU is absent, the reverse of the airborne rule.
					Entity current = entity;
					if (current instanceof Player _player) {
						_player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.BAIYIGUZHUANGBEI_2_CHESTPLATE.get()));
						_player.getInventory().setChanged();
					} else if (current instanceof LivingEntity _entity) {
						_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.BAIYIGUZHUANGBEI_2_CHESTPLATE.get()));
					}
					if (entity instanceof Player _player) {
						_player.getAbilities().flying = (entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.BBAIYIGU) : false) == false;
						_player.onUpdateAbilities();
					}
				}
			}
			(entity instanceof LivingEntity _entity ? _entity.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.BINDING_CURSE), 1);
		}
	}

	/**
	 * Returns 0 when the objective is missing; when it exists, a score entry is created for the
	 * holder if none was there.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}
}
