/*
 * Runs one transformation step in a custom slot menu. It acts only when the player's LianGu flag
 * is false and the open menu holds an exact set of inputs: slots 0 to 7 are consumed, and
 * enchanted inputs are moved to slots 10 to 17. execute reads every slot through the player's
 * containerMenu when that menu is a VeldeniaModMenus.MenuAccessor, and it gets stack sizes from
 * the private getAmountInGUISlot helper. After the slot work it zeroes two scoreboard objectives
 * and the LianGuJinDu and lg_ke player variables, sets GuFang, and applies the LGKE effect on the
 * server. For an entity that is not a player with such a menu, every slot reads as empty, so the
 * gate fails and nothing changes.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static members and no state of its own, so each call works only from the entity's
 * current menu, its attached PlayerVariables and its level's scoreboard.
 */
public class WuXingLianZhuGuGuFang1Procedure {
	/**
	 * world is used only for its registry access, to look up the two enchantments. Every slot read
	 * and write goes through entity, so this must run while the player still has the menu open, or
	 * every read falls back to ItemStack.EMPTY.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returning here keeps getData and the level lookups further down from being called on a
		// null entity.
		if (entity == null)
			return;
		// Gate: LianGu must be false, slot 8 must hold WU_XING_LIAN_ZHU_GU_GU_FANG (its count is
		// not checked), slots 0 and 1 must each hold exactly one SIXINGLIFANGTI, slot 2 exactly 64
		// GUCAIYUANSHI, and slots 3 to 7 nothing. Counts are compared with ==, so for example two
		// SIXINGLIFANGTI in slot 0, or 63 GUCAIYUANSHI in slot 2, make the whole gate fail. An
		// empty stack reports the air item with count 0, which is what the Blocks.AIR.asItem()
		// checks match.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) && (((entity instanceof Player _plrCldHasItem && _plrCldHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moCldHasItem
				? _moCldHasItem.getSlots().get(8).getItem()
				: ItemStack.EMPTY)).getItem() == VeldeniaModItems.WU_XING_LIAN_ZHU_GU_GU_FANG.get() && ((((entity instanceof Player _plrCldHasItem && _plrCldHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moCldHasItem
						? _moCldHasItem.getSlots().get(0).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SIXINGLIFANGTI.get() && (getAmountInGUISlot(entity, 0) == 1))
						&& (((entity instanceof Player _plrCldHasItem && _plrCldHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moCldHasItem
								? _moCldHasItem.getSlots().get(1).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SIXINGLIFANGTI.get() && (getAmountInGUISlot(entity, 1) == 1))
						&& (((entity instanceof Player _plrCldHasItem && _plrCldHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moCldHasItem
								? _moCldHasItem.getSlots().get(2).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && (getAmountInGUISlot(entity, 2) == 64))
						&& (((entity instanceof Player _plrCldHasItem && _plrCldHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moCldHasItem
								? _moCldHasItem.getSlots().get(3).getItem()
								: ItemStack.EMPTY)).getItem() == (Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 3) == 0))
						&& (((entity instanceof Player _plrCldHasItem && _plrCldHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moCldHasItem
								? _moCldHasItem.getSlots().get(4).getItem()
								: ItemStack.EMPTY)).getItem() == (Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 4) == 0))
						&& (((entity instanceof Player _plrCldHasItem && _plrCldHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moCldHasItem
								? _moCldHasItem.getSlots().get(5).getItem()
								: ItemStack.EMPTY)).getItem() == (Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 5) == 0))
						&& (((entity instanceof Player _plrCldHasItem && _plrCldHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moCldHasItem
								? _moCldHasItem.getSlots().get(6).getItem()
								: ItemStack.EMPTY)).getItem() == (Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 6) == 0))
						&& (((entity instanceof Player _plrCldHasItem && _plrCldHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moCldHasItem
								? _moCldHasItem.getSlots().get(7).getItem()
								: ItemStack.EMPTY)).getItem() == (Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 7) == 0))))) {
			// Items enchanted with ben_ming_gu or lian_gu_shi_bao_liu are carried over to slots 10-17
			if ((((entity instanceof Player _plrCldItemHas0 && _plrCldItemHas0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moCldItemHas0
					? _moCldItemHas0.getSlots().get(0).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| (((entity instanceof Player _plrCldItemHas1 && _plrCldItemHas1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moCldItemHas1
							? _moCldItemHas1.getSlots().get(0).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// An input qualifies when its level of either veldenia:ben_ming_gu or
				// veldenia:lian_gu_shi_bao_liu is non-zero, and getOrThrow throws if either
				// enchantment is missing from the world's registry. The input is copied so that
				// slot 10 gets its own stack, which is unaffected when slot 0 is emptied further
				// down.
				ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moCldItem
						? _moCldItem.getSlots().get(0).getItem()
						: ItemStack.EMPTY).copy();
				// Sets the copy to the count read from slot 0 itself, which under the gate is 1,
				// so the carried stack is the same size as the input.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				// Slot 10's current contents are copied into the player's inventory before slot 10
				// is overwritten on the next line. Without this step, a stack carried over by an
				// earlier run would be destroyed.
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
				_menu.getSlots().get(10).set(_setstack);
				// Sends the changed slot to the client now, instead of waiting for the menu's next
				// regular sync.
				_player.containerMenu.broadcastChanges();
			}
			// Same carry-over for slot 1 into slot 11, with the same enchantment test and the same
			// placing back of slot 11's old contents.
			if ((((entity instanceof Player _plrCldItemHas0 && _plrCldItemHas0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moCldItemHas0
					? _moCldItemHas0.getSlots().get(1).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| (((entity instanceof Player _plrCldItemHas1 && _plrCldItemHas1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moCldItemHas1
							? _moCldItemHas1.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moCldItem
						? _moCldItem.getSlots().get(1).getItem()
						: ItemStack.EMPTY).copy();
				// Under the gate, slot 1 holds exactly one SIXINGLIFANGTI, so the carried stack
				// here has count 1.
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
				_menu.getSlots().get(11).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 2 into slot 12. The gate requires 64 GUCAIYUANSHI in slot 2, so a qualifying
			// stack is carried over whole, all 64 items.
			if ((((entity instanceof Player _plrCldItemHas0 && _plrCldItemHas0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moCldItemHas0
					? _moCldItemHas0.getSlots().get(2).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| (((entity instanceof Player _plrCldItemHas1 && _plrCldItemHas1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moCldItemHas1
							? _moCldItemHas1.getSlots().get(2).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moCldItem
						? _moCldItem.getSlots().get(2).getItem()
						: ItemStack.EMPTY).copy();
				// Count read from slot 2, which is 64 when the gate passed.
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				// Slot 12's old stack goes back to the inventory first, as with slots 10 and 11.
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
				_menu.getSlots().get(12).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slots 3 to 7 repeat the same pattern into slots 13 to 17: test the two enchantments,
			// copy the input at its own count, return the target's old stack to the inventory,
			// then overwrite the target.
			if ((((entity instanceof Player _plrCldItemHas0 && _plrCldItemHas0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moCldItemHas0
					? _moCldItemHas0.getSlots().get(3).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| (((entity instanceof Player _plrCldItemHas1 && _plrCldItemHas1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moCldItemHas1
							? _moCldItemHas1.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moCldItem
						? _moCldItem.getSlots().get(3).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
				_menu.getSlots().get(13).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 4 into slot 14, same steps.
			if ((((entity instanceof Player _plrCldItemHas0 && _plrCldItemHas0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moCldItemHas0
					? _moCldItemHas0.getSlots().get(4).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| (((entity instanceof Player _plrCldItemHas1 && _plrCldItemHas1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moCldItemHas1
							? _moCldItemHas1.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moCldItem
						? _moCldItem.getSlots().get(4).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
				_menu.getSlots().get(14).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 5 into slot 15, same steps.
			if ((((entity instanceof Player _plrCldItemHas0 && _plrCldItemHas0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moCldItemHas0
					? _moCldItemHas0.getSlots().get(5).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| (((entity instanceof Player _plrCldItemHas1 && _plrCldItemHas1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moCldItemHas1
							? _moCldItemHas1.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moCldItem
						? _moCldItem.getSlots().get(5).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
				_menu.getSlots().get(15).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 6 into slot 16, same steps.
			if ((((entity instanceof Player _plrCldItemHas0 && _plrCldItemHas0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moCldItemHas0
					? _moCldItemHas0.getSlots().get(6).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| (((entity instanceof Player _plrCldItemHas1 && _plrCldItemHas1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moCldItemHas1
							? _moCldItemHas1.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moCldItem
						? _moCldItem.getSlots().get(6).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
				_menu.getSlots().get(16).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 7 into slot 17, same steps.
			if ((((entity instanceof Player _plrCldItemHas0 && _plrCldItemHas0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moCldItemHas0
					? _moCldItemHas0.getSlots().get(7).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| (((entity instanceof Player _plrCldItemHas1 && _plrCldItemHas1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moCldItemHas1
							? _moCldItemHas1.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moCldItem
						? _moCldItem.getSlots().get(7).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
				_menu.getSlots().get(17).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Clearing must come after every carry-over, because each carry-over reads its input
			// slot; clearing first would copy empty stacks. Slots 0 to 7 are all emptied whether
			// or not they were carried over, while slot 8 is left as it is.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast after the last clear sends all eight emptied slots to the
				// client together.
				_player.containerMenu.broadcastChanges();
			}
			{
				// Looks up the first objective by name and, if it does not exist yet, creates it
				// with the dummy criterion and integer rendering, so the score write below always
				// has an objective. The score holder is the entity's scoreboard name, and its
				// score is set to 0.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65991");
				if (_so == null)
					_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				(_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)).set(0);
			}
			{
				// Same lookup or create and reset for the second objective, so both scores end at
				// 0 for this entity.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65992");
				if (_so == null)
					_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				(_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)).set(0);
			}
			{
				// Each variable write is followed by markSyncDirty, which flags the attached
				// PlayerVariables so that the new value is synced. LianGu itself is not changed by
				// this procedure.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is reset to 0, as LianGuJinDu is above.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is overwritten with the fixed value 392, whatever it held before.
				_vars.GuFang = 392;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. With a duration of 2 ticks, amplifier
			// 1, and both the ambient and visible flags false, it lasts a tenth of a second at the
			// normal tick rate and shows no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack size in slot sltid of the player's open MenuAccessor menu. It returns 0
	 * when the entity is not a player, when the menu is some other type, or when the slot's stack
	 * is null; an empty stack also gives 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mgs) {
			// Reads the live stack in the slot, with no copy, since only its count is needed.
			ItemStack _stk = _mgs.getSlots().get(sltid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		// This 0 cannot be told apart from an empty slot, so without the menu the == 0 checks on
		// slots 3 to 7 would pass. The slot 8 item check still fails in that case, which keeps the
		// gate closed.
		return 0;
	}
}
