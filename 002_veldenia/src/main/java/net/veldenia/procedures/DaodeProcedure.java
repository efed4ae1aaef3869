/*
 * Changes a killer's daode value whenever a living entity dies. The death event handler passes the
 * dying entity and the damage source's entity to the private execute. That method checks the
 * victim against two lists of entity classes: a kill from the first list adds 5 times the victim's
 * zhuanshu, and a kill from the second subtracts 50 times it. Both values are read from the
 * VeldeniaModVariables.PLAYER_VARIABLES data, daode on the killer and zhuanshu on the victim. When
 * the killer is a player and the code runs on the server side, a chat message reports the amount.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import javax.annotation.Nullable;

import net.veldenia.entity.Beiyuannanguxiu1Entity;
import net.veldenia.entity.BeiyuannanguxiuEntity;
import net.veldenia.entity.Beiyuannvguxiu1Entity;
import net.veldenia.entity.BeiyuannvguxiuEntity;
import net.veldenia.entity.Donghainangushi2Entity;
import net.veldenia.entity.DonghainangushiEntity;
import net.veldenia.entity.Donghainvgushi2Entity;
import net.veldenia.entity.DonghainvgushiEntity;
import net.veldenia.entity.NanGuXiu1Entity;
import net.veldenia.entity.NanGuXiuEntity;
import net.veldenia.entity.NanjiangnanjuminEntity;
import net.veldenia.entity.NanjiangnvjuminEntity;
import net.veldenia.entity.NvGuXiu1Entity;
import net.veldenia.entity.NvGuXiuEntity;
import net.veldenia.entity.Ximonangushi2Entity;
import net.veldenia.entity.XimonangushiEntity;
import net.veldenia.entity.Ximonvgushi2Entity;
import net.veldenia.entity.XimonvgushiEntity;
import net.veldenia.entity.Zhongzhounanguxiu1Entity;
import net.veldenia.entity.ZhongzhounanguxiuEntity;
import net.veldenia.entity.Zhongzhounvgushi1Entity;
import net.veldenia.entity.ZhongzhounvgushiEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

/**
 * The annotation registers the class on the event bus, so onEntityDeath is called for every
 * LivingDeathEvent without manual registration.
 */
@EventBusSubscriber
public class DaodeProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		// getSource().getEntity() is null for deaths with no causing entity, and execute then
		// returns at its own null check.
		if (event.getEntity() != null)
			execute(event, event.getEntity(), event.getSource().getEntity());
	}

	/**
	 * Entry point for callers that have no event; the body never reads the null event.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		execute(null, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// Victims of these classes reward the killer. Only the victim's class is tested here; the
		// killer may be any entity.
		if (entity instanceof NvGuXiu1Entity || entity instanceof Beiyuannvguxiu1Entity || entity instanceof Donghainvgushi2Entity || entity instanceof Ximonvgushi2Entity || entity instanceof Zhongzhounvgushi1Entity
				|| entity instanceof Beiyuannanguxiu1Entity || entity instanceof Donghainangushi2Entity || entity instanceof Ximonangushi2Entity || entity instanceof Zhongzhounanguxiu1Entity || entity instanceof NanGuXiu1Entity
				|| entity instanceof NvGuXiu1Entity || entity instanceof NvGuXiu1Entity || entity instanceof NvGuXiu1Entity || entity instanceof NvGuXiu1Entity || entity instanceof NvGuXiu1Entity || entity instanceof NvGuXiu1Entity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Worked example: with victim zhuanshu 2 and killer daode 30, the new value is 30
				// + 5 × 2 = 40. A victim with zhuanshu 0 leaves daode unchanged but still triggers
				// the message below.
				_vars.daode = (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daode + (5.0) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu));
				_vars.markSyncDirty();
			}
			{
				Entity _ent = sourceentity;
				// The isClientSide test limits the message to the server-side run, and non-player
				// killers get the change but no message. The false argument shows it in chat
				// rather than above the hotbar, and *** is replaced by 5 × zhuanshu formatted with
				// ##.##, so 10.0 prints as 10.
				if (_ent instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u4F60\u51FB\u6740\u4E86\u4E00\u4F4D\u9B54\u9053\u86CA\u4FEE\u9053\u5FB7+***!").replace("***", new DecimalFormat("##.##").format((5.0) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)))), false);
			}
		}
		// Victims of these classes penalise the killer. This test runs after the first block
		// rather than as its else branch.
		if (entity instanceof BeiyuannvguxiuEntity || entity instanceof DonghainvgushiEntity || entity instanceof NvGuXiuEntity || entity instanceof XimonvgushiEntity || entity instanceof ZhongzhounvgushiEntity
				|| entity instanceof BeiyuannanguxiuEntity || entity instanceof DonghainangushiEntity || entity instanceof NanGuXiuEntity || entity instanceof XimonangushiEntity || entity instanceof ZhongzhounanguxiuEntity
				|| entity instanceof ZhongzhounanguxiuEntity || entity instanceof ZhongzhounanguxiuEntity || entity instanceof ZhongzhounanguxiuEntity || entity instanceof ZhongzhounanguxiuEntity || entity instanceof ZhongzhounanguxiuEntity
				|| entity instanceof ZhongzhounanguxiuEntity || entity instanceof NanjiangnanjuminEntity || entity instanceof NanjiangnvjuminEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Worked example: with zhuanshu 2 and daode 30, the result is 30 − 50 × 2 = −70.
				// Nothing here keeps daode from going below zero.
				_vars.daode = (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daode - (50.0) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu));
				_vars.markSyncDirty();
			}
			{
				Entity _ent = sourceentity;
				// Same message pattern as the reward branch, with the 50 × zhuanshu amount;
				// zhuanshu 0.5 prints as 25.
				if (_ent instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u4F60\u51FB\u6740\u4E86\u4E00\u4F4D\u6B63\u9053\u86CA\u4FEE\u9053\u5FB7-***!").replace("***", new DecimalFormat("##.##").format((50.0) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)))), false);
			}
		}
	}
}
