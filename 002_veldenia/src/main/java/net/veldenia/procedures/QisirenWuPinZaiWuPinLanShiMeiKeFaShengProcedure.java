/*
 * Revives a player who dies while holding a QISIREN item, and strips a set of mod effects from any
 * entity a second after it dies. Each LivingDeathEvent goes through the private execute. It
 * applies FUHUO to the dying entity and then checks for health at or below zero plus a QISIREN in
 * the player's inventory. When both hold, it consumes one QISIREN and cancels the death. It then
 * restores health, zeroes two scoreboard objectives and adjusts the player's zhongzu and shouyuan
 * attachment values.
 */
package net.veldenia.procedures;

import javax.annotation.Nullable;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

@EventBusSubscriber
public class QisirenWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Passing the real event is what lets the revive branch cancel the death; without it the
	 * player would still die after being healed.
	 */
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event.getEntity() != null) {
			execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
		}
	}

	/**
	 * Passes a null event, so on this path the death is never cancelled even when a QISIREN is
	 * consumed.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Runs before the item check, so every dying living entity gets FUHUO for 10 ticks,
		// revived or not.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.FUHUO, 10, 0, true, true));
		// A non-living entity reads as -1 and passes the health test, but hasEntityInInventory is
		// false for anything but a Player, so only players holding QISIREN enter this branch.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) <= 0 && hasEntityInInventory(entity, new ItemStack(VeldeniaModItems.QISIREN.get()))) {
			if (world.isClientSide())
				Minecraft.getInstance().gameRenderer.displayItemActivation(new ItemStack(VeldeniaModItems.QISIREN.get()));
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.QISIREN.get());
				// Removes at most one QISIREN, also searching the player's crafting grid, so a
				// player holding three keeps two.
				_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
			// LivingDeathEvent is cancellable, so the entity survives; with the null event from
			// the public overload this is skipped.
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
			{
				// Each objective is created on first use as a dummy integer objective, so the
				// score reset below always has a target.
				net.minecraft.world.scores.Objective _obj = entity.level().getScoreboard().getObjective("\u50F5\u5316");
				if (_obj == null) {
					_obj = entity.level().getScoreboard().addObjective("\u50F5\u5316", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, net.minecraft.network.chat.Component.literal("\u50F5\u5316"),
							net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				entity.level().getScoreboard().getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).set(0);
			}
			{
				net.minecraft.world.scores.Objective _obj = entity.level().getScoreboard().getObjective("\u98DE\u50F5");
				if (_obj == null) {
					_obj = entity.level().getScoreboard().addObjective("\u98DE\u50F5", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, net.minecraft.network.chat.Component.literal("\u98DE\u50F5"),
							net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				entity.level().getScoreboard().getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).set(0);
			}
			if (entity instanceof LivingEntity _entity) {
				// Heals to full, e.g. a player with 20 max health goes from 0 to 20.
				_entity.setHealth((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1));
			}
			// Amplifier 5 is Resistance VI for 100 ticks, about five seconds at 20 ticks per
			// second.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 100, 5, false, false));
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// On the server, a null player makes the sound go to everyone nearby; the
					// client branch plays it only locally.
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("item.totem.use")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("item.totem.use")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu = 0;
			// Adds 10 to shouyuan, e.g. 30 becomes 40, and markSyncDirty flags the attachment so
			// the change is synced.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan + 10;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
		}
		// Queued on every call, revived or not, and runs about 20 ticks later on the captured
		// entity.
		VeldeniaMod.queueServerWork(20, () -> {
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(VeldeniaModMobEffects.MENGYANSHIBUFF);
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(VeldeniaModMobEffects.XUEGUISHIBUFF);
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(VeldeniaModMobEffects.TIANMOSHIBUFF);
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(VeldeniaModMobEffects.TIANMOSHIBUFF);
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(VeldeniaModMobEffects.BINGWENSHIGUBUFF);
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(VeldeniaModMobEffects.XIULUOSHIBUFF);
		});
	}

	/**
	 * Matches by item type only, ignoring count and components, and returns false for any
	 * non-player.
	 */
	private static boolean hasEntityInInventory(Entity entity, ItemStack itemstack) {
		if (entity instanceof Player player) {
			return player.getInventory().contains((it) -> !it.isEmpty() && ItemStack.isSameItem(it, itemstack));
		}
		return false;
	}
}
