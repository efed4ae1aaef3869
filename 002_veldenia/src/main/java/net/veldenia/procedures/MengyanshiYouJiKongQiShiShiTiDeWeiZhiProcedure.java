/*
 * Handles one use of an item by an entity, in one of two modes chosen by what the entity holds in
 * its off-hand. With rotten flesh in the off-hand, it repairs the used item and eats one flesh.
 * Otherwise, if zhenyuan covers a cost derived from jieduan and zhuanshu, it may switch the entity
 * into or out of a form, and it always plays an animation and sound and deducts that cost.
 * Entering saves zhongzu to the 僵尸化前种族 score, sets zhongzu to 3, adds MENGYANSHIBUFF and equips
 * the MENGYANSHIIDLE armor set. Leaving restores zhongzu from that score, strips all four armor
 * slots, and then clears the effect and the 僵化 and 飞僵 scores in a queued task.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.network.PacketDistributor;

public class MengyanshiYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The off-hand item picks the mode; a non-living entity yields an empty stack, whose item
		// is never rotten flesh, so such an entity cannot take this branch.
		if (((entity instanceof LivingEntity _livEnt0 ? _livEnt0.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.ROTTEN_FLESH) == true) {
			// Lowering the damage value repairs the used item, e.g. damage 20 becomes 12; the
			// off-hand flesh is consumed one at a time, and the shrink is safe because this branch
			// only runs when that stack holds rotten flesh.
			itemstack.setDamageValue((itemstack.getDamageValue() - 8));
			(entity instanceof LivingEntity _livEnt3 ? _livEnt3.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			// On the server the sound goes out with no player excluded (null source), while the
			// client only plays it locally.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, (float) 1, (float) 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, (float) 1, (float) 1, false);
				}
			}
		}
		// This runs only when no rotten flesh was eaten above, so eating the last one does not also
		// run this branch. The cost is 2.434E7 / 2^(jieduan + zhuanshu*4) * zhuanshu * 3 / 96. For
		// example, jieduan 1 and zhuanshu 1 give 2.434E7 / 32 * 3 / 96 ≈ 23769.5. When zhuanshu is
		// 0 the cost is 0, so the check always passes.
		else if (((entity instanceof LivingEntity _livEnt4 ? _livEnt4.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.ROTTEN_FLESH) == false && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 2.434E7 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity
				.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
			// Leaving the form needs the effect active, a 僵化 score of 0 and zhongzu 3;
			// getEntityScore also gives 0 when the objective does not exist yet, and
			// MengyanshibuffDangXiaoGuoJieShuProcedure sets 僵化 to 1, which blocks this branch.
			if ((((entity instanceof LivingEntity _livEnt7 && _livEnt7.hasEffect(VeldeniaModMobEffects.MENGYANSHIBUFF)) ? 1 : 0) == 1 && getEntityScore("僵化", entity) == 0 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu == 3)) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Restores the zhongzu saved on entry, or 0 if that objective was never
					// created.
					_vars.zhongzu = getEntityScore("僵尸化前种族", entity);
					_vars.markSyncDirty();
				}
				// Passes this item and the value 1000 to GuChongCDProcedure before the armor is
				// stripped.
				GuChongCDProcedure.execute(entity, itemstack, 1000);
				{
					// Player armor index 3 is the head slot, then 2 chest, 1 legs and 0 feet,
					// matching the EquipmentSlot used for other living entities; the worn piece is
					// overwritten with an empty stack, not returned to the inventory.
					Entity _ent = entity;
					if (_ent instanceof Player _player)
						_player.getInventory().armor.set(3, new ItemStack(Blocks.AIR));
					else if (_ent instanceof LivingEntity _entity)
						_entity.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Blocks.AIR));
					if (_ent instanceof Player _player)
						_player.getInventory().setChanged();
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player)
						_player.getInventory().armor.set(2, new ItemStack(Blocks.AIR));
					else if (_ent instanceof LivingEntity _entity)
						_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Blocks.AIR));
					if (_ent instanceof Player _player)
						_player.getInventory().setChanged();
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player)
						_player.getInventory().armor.set(1, new ItemStack(Blocks.AIR));
					else if (_ent instanceof LivingEntity _entity)
						_entity.setItemSlot(EquipmentSlot.LEGS, new ItemStack(Blocks.AIR));
					if (_ent instanceof Player _player)
						_player.getInventory().setChanged();
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player)
						_player.getInventory().armor.set(0, new ItemStack(Blocks.AIR));
					else if (_ent instanceof LivingEntity _entity)
						_entity.setItemSlot(EquipmentSlot.FEET, new ItemStack(Blocks.AIR));
					if (_ent instanceof Player _player)
						_player.getInventory().setChanged();
				}
				// Removing the effect and resetting 僵化 and 飞僵 to 0 happen in the task handed to
				// queueServerWork with 2, not inline with the steps above.
				VeldeniaMod.queueServerWork(2, () -> {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.MENGYANSHIBUFF);
					{
						Entity _entity = entity;
						Scoreboard _sc = _entity.level().getScoreboard();
						// Creates the dummy objective on first use, with its own name as display
						// name, before the score is written.
						Objective _so = _sc.getObjective("僵化");
						if (_so == null)
							_so = _sc.addObjective("僵化", ObjectiveCriteria.DUMMY, Component.literal("僵化"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(0);
					}
					{
						Entity _entity = entity;
						Scoreboard _sc = _entity.level().getScoreboard();
						Objective _so = _sc.getObjective("飞僵");
						if (_so == null)
							_so = _sc.addObjective("飞僵", ObjectiveCriteria.DUMMY, Component.literal("飞僵"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(0);
					}
				});
			}
			// Entering the form needs no active effect and zhongzu 0; since zhongzu must be 0 to
			// get here, the value saved to 僵尸化前种族 is always 0.
			if ((((entity instanceof LivingEntity _livEnt25 && _livEnt25.hasEffect(VeldeniaModMobEffects.MENGYANSHIBUFF)) ? 1 : 0) == 0 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu == 0)) {
				{
					Entity _entity = entity;
					Scoreboard _sc = _entity.level().getScoreboard();
					Objective _so = _sc.getObjective("僵尸化前种族");
					if (_so == null)
						_so = _sc.addObjective("僵尸化前种族", ObjectiveCriteria.DUMMY, Component.literal("僵尸化前种族"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu);
				}
				// Puts the used item on a 10-tick cooldown, for players only.
				if (entity instanceof Player _player)
					_player.getCooldowns().addCooldown(itemstack.getItem(), 10);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhongzu = 3;
					_vars.markSyncDirty();
				}
				// The effect is added on the server only: 12000 ticks, which is 10 minutes at 20
				// ticks per second, amplifier 0, not ambient and not visible.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.MENGYANSHIBUFF, 12000, 0, false, false));
				{
					Entity _ent = entity;
					// On the server the currently worn helmet is put back into the inventory
					// before the slot is overwritten; swapping these two steps would lose it. The
					// client only sets the slot.
					if (_ent instanceof Player _player && !_player.level().isClientSide())
						_player.getInventory().placeItemBackInInventory(_player.getInventory().armor.get(3));
					if (_ent instanceof Player _player)
						_player.getInventory().armor.set(3, new ItemStack(VeldeniaModItems.MENGYANSHIIDLE_HELMET.get()));
					else if (_ent instanceof LivingEntity _entity)
						_entity.setItemSlot(EquipmentSlot.HEAD, new ItemStack(VeldeniaModItems.MENGYANSHIIDLE_HELMET.get()));
					if (_ent instanceof Player _player)
						_player.getInventory().setChanged();
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && !_player.level().isClientSide())
						_player.getInventory().placeItemBackInInventory(_player.getInventory().armor.get(2));
					if (_ent instanceof Player _player)
						_player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.MENGYANSHIIDLE_CHESTPLATE.get()));
					else if (_ent instanceof LivingEntity _entity)
						_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.MENGYANSHIIDLE_CHESTPLATE.get()));
					if (_ent instanceof Player _player)
						_player.getInventory().setChanged();
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && !_player.level().isClientSide())
						_player.getInventory().placeItemBackInInventory(_player.getInventory().armor.get(1));
					if (_ent instanceof Player _player)
						_player.getInventory().armor.set(1, new ItemStack(VeldeniaModItems.MENGYANSHIIDLE_LEGGINGS.get()));
					else if (_ent instanceof LivingEntity _entity)
						_entity.setItemSlot(EquipmentSlot.LEGS, new ItemStack(VeldeniaModItems.MENGYANSHIIDLE_LEGGINGS.get()));
					if (_ent instanceof Player _player)
						_player.getInventory().setChanged();
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && !_player.level().isClientSide())
						_player.getInventory().placeItemBackInInventory(_player.getInventory().armor.get(0));
					if (_ent instanceof Player _player)
						_player.getInventory().armor.set(0, new ItemStack(VeldeniaModItems.MENGYANSHIIDLE_BOOTS.get()));
					else if (_ent instanceof LivingEntity _entity)
						_entity.setItemSlot(EquipmentSlot.FEET, new ItemStack(VeldeniaModItems.MENGYANSHIIDLE_BOOTS.get()));
					if (_ent instanceof Player _player)
						_player.getInventory().setChanged();
				}
			}
			// The client starts the animation locally, while the server sends it to every player
			// in the entity's dimension; the ServerLevel cast holds because that call only runs
			// off the client.
			if (world.isClientSide()) {
				SetupAnimationsProcedure.setAnimationClientside((Player) (entity), "cuidongguchong2", false);
			}
			if (!world.isClientSide() && entity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, (float) 1, (float) 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, (float) 1, (float) 1, false);
				}
			}
			{
				// The deduction repeats the cost used in the check above. Neither jieduan nor
				// zhuanshu changes in between, so the two values agree, and the cost is paid
				// whether or not either form branch ran.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 2.434E7 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
		}
	}

	/**
	 * Reads an entity's score by its scoreboard name without creating the objective: a missing
	 * objective gives 0, and a missing entry for an existing objective is created by
	 * getOrCreatePlayerScore.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}
}
