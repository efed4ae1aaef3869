/*
 * Checks a player's open mod menu for an exact layout of items and, on a match, uses up the inputs
 * and resets the player's LianGu progress state. It acts only while the LianGu player variable is
 * false. Slot 8 must hold a LING_HU_GU_4_GU_GU_FANG, slots 0 to 3 must hold exact counts of four
 * items, and slots 4 to 7 must be empty. On a match it clears slots 1 to 7, and slot 0 only when
 * unenchanted, zeroes two scoreboard objectives and rewrites three player variables. On the server
 * it also applies a short LGKE effect.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class LingHuGu4GuGuFang1Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing happens while LianGu is true, and this method never writes that flag.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// Counts are compared with ==, so 63 cherry logs in slot 0 fail just as a wrong item
			// does, while slot 8 is checked by item only. For a non-player, or a menu that is not
			// a MenuAccessor, every read gives ItemStack.EMPTY, whose item is air, so the slot 8
			// test fails and nothing changes. Reading get(8) needs the menu to list at least nine
			// slots. Because && short-circuits, later slots are not read once one test fails.
			if (((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp0 ? _mp0.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.LING_HU_GU_4_GU_GU_FANG.get())
					&& ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp1 ? _mp1.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == Blocks.CHERRY_LOG.asItem()) && (LingHuGu4GuGuFang1Procedure.getAmountInGUISlot(entity, 0)) == 64))
					&& (((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp2 ? _mp2.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == Items.SWEET_BERRIES) && (LingHuGu4GuGuFang1Procedure.getAmountInGUISlot(entity, 1)) == 64))
					&& (((((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp3 ? _mp3.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.QIANLANGWANGROU.get()) && (LingHuGu4GuGuFang1Procedure.getAmountInGUISlot(entity, 2)) == 30))
					&& (((((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp4 ? _mp4.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && (LingHuGu4GuGuFang1Procedure.getAmountInGUISlot(entity, 3)) == 64))
					&& (((((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp5 ? _mp5.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (LingHuGu4GuGuFang1Procedure.getAmountInGUISlot(entity, 4)) == 0))
					&& (((((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp6 ? _mp6.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (LingHuGu4GuGuFang1Procedure.getAmountInGUISlot(entity, 5)) == 0)) && (((((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp7 ? _mp7.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (LingHuGu4GuGuFang1Procedure.getAmountInGUISlot(entity, 6)) == 0))
					&& (((((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp8 ? _mp8.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (LingHuGu4GuGuFang1Procedure.getAmountInGUISlot(entity, 7)) == 0))) {
				// Throws if veldenia:ben_ming_gu is not in the enchantment registry. A slot 0
				// stack that has this enchantment at any level is kept, and only an unenchanted
				// one is consumed.
				if ((((entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp9 ? _mp9.getSlots().get(0).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) == 0) {
					// Setting ItemStack.EMPTY removes the whole stack of 64, and broadcastChanges
					// sends the emptied slot to the client.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(0).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slot 8 is never cleared, so the LING_HU_GU_4_GU_GU_FANG item stays in the menu;
				// a single broadcastChanges after all seven sets sends them together.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(1).set(ItemStack.EMPTY);
					_menu.getSlots().get(2).set(ItemStack.EMPTY);
					_menu.getSlots().get(3).set(ItemStack.EMPTY);
					_menu.getSlots().get(4).set(ItemStack.EMPTY);
					_menu.getSlots().get(5).set(ItemStack.EMPTY);
					_menu.getSlots().get(6).set(ItemStack.EMPTY);
					_menu.getSlots().get(7).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					// On first use the objective is created as a dummy integer objective whose
					// display name is its own key. This entity's score, keyed by its scoreboard
					// name, is then set to 0.
					Objective _so = _sc.getObjective("中途加材料1");
					if (_so == null)
						_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					// The same create-if-absent step and reset to 0, for the second objective.
					Objective _so = _sc.getObjective("中途加材料2");
					if (_so == null)
						_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				// The two progress fields restart at 0 and GuFang is set to 266; markSyncDirty is
				// called once, after all three writes.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = (double) 0;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = (double) 0;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = (double) 266;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				// Only the server adds the effect: 2 ticks long, amplifier 1 (level II), not
				// ambient and with no particles.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open menu, or 0 for a
	 * non-player, another menu type or an empty slot. For example, slot 2 holding 30
	 * QIANLANGWANGROU gives 30.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
			ItemStack stack = _mp.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
