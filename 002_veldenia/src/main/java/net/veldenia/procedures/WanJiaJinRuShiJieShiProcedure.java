/*
 * Ties the login and respawn events to one routine that tops up two effects and may open a menu.
 * Both handlers pass their event to the private execute, which does not use it; the public
 * execute(Entity) runs the same steps with no event. The effects are added only on the logical
 * server and only when missing, so a player who still has them keeps the remaining duration. The
 * menu opens only for a ServerPlayer whose di_yu is 0, and it carries a block position one above
 * the player.
 */
package net.veldenia.procedures;

import javax.annotation.Nullable;

import io.netty.buffer.Unpooled;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.veldenia.world.inventory.UiwuyuchushendianxuanzeMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/**
 * Runs when a player logs in and after it respawns (a respawned player has lost its effects). It
 * starts the player's own loops, ADDKE_1 (whose end KE1 re-applies it) and ADDKE_5 (KE3), where
 * the player does not have them, and opens the birthplace menu while no region is chosen (di_yu 0).
 */
@EventBusSubscriber
public class WanJiaJinRuShiJieShiProcedure {
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		execute(event, event.getEntity());
	}

	@SubscribeEvent
	public static void onPlayerRespawned(PlayerEvent.PlayerRespawnEvent event) {
		execute(event, event.getEntity());
	}

	/**
	 * Entry point for other code; it behaves exactly like the two event handlers.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// The same effects that KE1 and KE3 re-apply: 20 and 100 ticks at amplifier 0, with no particles.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide() && !_entity.hasEffect(VeldeniaModMobEffects.ADDKE_1))
			_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.ADDKE_1, 20, 0, false, false));
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide() && !_entity.hasEffect(VeldeniaModMobEffects.ADDKE_5))
			_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.ADDKE_5, 100, 0, false, false));
		// The ServerPlayer test also limits the menu to the server side.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).di_yu == 0 && entity instanceof ServerPlayer _ent) {
			// BlockPos.containing floors each coordinate after 1 is added to y, so y 64.7 gives
			// block y 65.
			BlockPos _bpos = BlockPos.containing(entity.getX(), entity.getY() + 1, entity.getZ());
			// Opening with a position sends that position to the client as the menu's extra data,
			// the same value the server-side buffer below holds.
			_ent.openMenu(new MenuProvider() {
				@Override
				public Component getDisplayName() {
					return Component.literal("Uiwuyuchushendianxuanze");
				}

				@Override
				public boolean shouldTriggerClientSideContainerClosingOnOpen() {
					// Returning false keeps the opening of this menu from first running the
					// client-side close of the screen already shown.
					return false;
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					// The server-side menu is built with a fresh buffer that holds only _bpos.
					return new UiwuyuchushendianxuanzeMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
				}
			}, _bpos);
		}
	}
}
