/*
 * Checks a fixed recipe laid out in the slots of the player's open mod menu and, on a match,
 * consumes the inputs and resets the player's crafting state. execute reads each slot through the
 * menu's MenuAccessor and gets counts from getAmountInGUISlot. It only proceeds when the player
 * variable LianGu is false, slot 8 holds HUHUAGUGUFANG, slots 0 to 2 hold exact items and counts,
 * and slots 3 to 7 are empty. On a match, any input stack carrying either of two named
 * enchantments is copied into the output slot ten places higher. Then slots 0 to 7 are cleared,
 * two scoreboard objectives and three player variables are reset, and the LGKE effect is applied.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * A stateless holder for one static procedure; everything it reads or writes lives on the entity,
 * its open menu, or the world scoreboard.
 */
public class HuhuaguzhizuoProcedure {
	/**
	 * world supplies the registry used to resolve the two enchantments. Nothing happens unless
	 * entity is a player with a MenuAccessor menu open and the recipe below matches.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns here instead of failing on getData in the guard.
		if (entity == null)
			return;
		// Every slot read falls back to ItemStack.EMPTY when the entity is not a player or the
		// open menu is not a MenuAccessor. The empty stack's item is air, so the slot 8 test then
		// fails and nothing changes. Counts are int values widened to double and compared exactly.
		// For example, 64 GUCAIYUANSHI in slot 2 passes, but 63 fails, and so does a count of 2 in
		// slot 0. Slot 8 is tested only for its item, not its count, and it is not cleared further
		// down.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu && ((entity instanceof Player _plrSlotChk2 && _plrSlotChk2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma2) ? ma2.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUHUAGUGUFANG.get()
				&& (((entity instanceof Player _plrSlotChk2 && _plrSlotChk2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma2) ? ma2.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.TIAN_YUAN_BAO_LIAN.get() && getAmountInGUISlot(entity, 0) == (double) 1)
				&& (((entity instanceof Player _plrSlotChk2 && _plrSlotChk2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma2) ? ma2.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.MUGANGU.get() && getAmountInGUISlot(entity, 1) == (double) 1)
				&& (((entity instanceof Player _plrSlotChk2 && _plrSlotChk2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma2) ? ma2.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 2) == (double) 64)
				&& (((entity instanceof Player _plrSlotChk2 && _plrSlotChk2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma2) ? ma2.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == (double) 0)
				&& (((entity instanceof Player _plrSlotChk2 && _plrSlotChk2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma2) ? ma2.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == (double) 0)
				&& (((entity instanceof Player _plrSlotChk2 && _plrSlotChk2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma2) ? ma2.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == (double) 0)
				&& (((entity instanceof Player _plrSlotChk2 && _plrSlotChk2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma2) ? ma2.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == (double) 0)
				&& (((entity instanceof Player _plrSlotChk2 && _plrSlotChk2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma2) ? ma2.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == (double) 0)) {
			// Carries slot 0 over to output slot 10 when its stack has a nonzero level of either
			// veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu. The 1/0 ternaries compared
			// with == 1 reduce to a plain boolean or. getOrThrow throws if either key is absent
			// from the world's enchantment registry, which stops the procedure before any slot is
			// cleared or any state is reset. The trailing pattern match binds _player and _menu
			// for the body.
			if (((((((entity instanceof Player _plrSlotChk2 && _plrSlotChk2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma2) ? ma2.getSlots().get(0).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					(Holder<Enchantment>) (Holder<?>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0d) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plrSlotChk2 && _plrSlotChk2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma2) ? ma2.getSlots().get(0).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
							(Holder<Enchantment>) (Holder<?>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0d)
									? 1
									: 0)
							== 1)
					&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				// Working on a copy keeps the output stack independent of the input slot, which is
				// emptied further down.
				ItemStack _setstack = (((entity instanceof Player _plrSlotChk2 && _plrSlotChk2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma2) ? ma2.getSlots().get(0).getItem() : ItemStack.EMPTY))
						.copy();
				// The count set here is the source slot's own count, so the output matches the
				// input size; for slot 0 that is 1 once the guard has passed.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				// Whatever already sat in output slot 10 is handed back to the player's inventory
				// before it is overwritten, so it is not simply replaced.
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
				// Writes the enchanted copy into the output slot of the menu's container.
				_menu.getSlots().get(10).set(_setstack);
				// broadcastChanges pushes the changed slot contents to the client so the screen
				// shows them.
				_player.containerMenu.broadcastChanges();
			}
			// The same carry-over applies to slot 1 into slot 11; each input slot i maps to output
			// slot i plus 10.
			if (((((((entity instanceof Player _plrSlotChk2 && _plrSlotChk2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma2) ? ma2.getSlots().get(1).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					(Holder<Enchantment>) (Holder<?>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0d) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plrSlotChk2 && _plrSlotChk2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma2) ? ma2.getSlots().get(1).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
							(Holder<Enchantment>) (Holder<?>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0d)
									? 1
									: 0)
							== 1)
					&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				// Copied for the same reason as slot 0: the input is cleared afterward.
				ItemStack _setstack = (((entity instanceof Player _plrSlotChk2 && _plrSlotChk2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma2) ? ma2.getSlots().get(1).getItem() : ItemStack.EMPTY))
						.copy();
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
				_menu.getSlots().get(11).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 2 goes into slot 12. Since the guard required exactly 64 in slot 2, a
			// carried-over copy holds 64.
			if (((((((entity instanceof Player _plrSlotChk2 && _plrSlotChk2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma2) ? ma2.getSlots().get(2).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					(Holder<Enchantment>) (Holder<?>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0d) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plrSlotChk2 && _plrSlotChk2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma2) ? ma2.getSlots().get(2).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
							(Holder<Enchantment>) (Holder<?>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0d)
									? 1
									: 0)
							== 1)
					&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				// The copy is made before the input slot is emptied, so it still holds the full
				// stack.
				ItemStack _setstack = (((entity instanceof Player _plrSlotChk2 && _plrSlotChk2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma2) ? ma2.getSlots().get(2).getItem() : ItemStack.EMPTY))
						.copy();
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
				_menu.getSlots().get(12).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slots 3 to 7 repeat the pattern into slots 13 to 17, even though the guard required
			// those inputs to be empty.
			if (((((((entity instanceof Player _plrSlotChk2 && _plrSlotChk2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma2) ? ma2.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					(Holder<Enchantment>) (Holder<?>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0d) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plrSlotChk2 && _plrSlotChk2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma2) ? ma2.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
							(Holder<Enchantment>) (Holder<?>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0d)
									? 1
									: 0)
							== 1)
					&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				ItemStack _setstack = (((entity instanceof Player _plrSlotChk2 && _plrSlotChk2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma2) ? ma2.getSlots().get(3).getItem() : ItemStack.EMPTY))
						.copy();
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
				_menu.getSlots().get(13).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 4 into slot 14, same pattern.
			if (((((((entity instanceof Player _plrSlotChk2 && _plrSlotChk2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma2) ? ma2.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					(Holder<Enchantment>) (Holder<?>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0d) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plrSlotChk2 && _plrSlotChk2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma2) ? ma2.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
							(Holder<Enchantment>) (Holder<?>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0d)
									? 1
									: 0)
							== 1)
					&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				ItemStack _setstack = (((entity instanceof Player _plrSlotChk2 && _plrSlotChk2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma2) ? ma2.getSlots().get(4).getItem() : ItemStack.EMPTY))
						.copy();
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
				_menu.getSlots().get(14).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 5 into slot 15, same pattern.
			if (((((((entity instanceof Player _plrSlotChk2 && _plrSlotChk2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma2) ? ma2.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					(Holder<Enchantment>) (Holder<?>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0d) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plrSlotChk2 && _plrSlotChk2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma2) ? ma2.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
							(Holder<Enchantment>) (Holder<?>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0d)
									? 1
									: 0)
							== 1)
					&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				ItemStack _setstack = (((entity instanceof Player _plrSlotChk2 && _plrSlotChk2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma2) ? ma2.getSlots().get(5).getItem() : ItemStack.EMPTY))
						.copy();
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
				_menu.getSlots().get(15).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 6 into slot 16, same pattern.
			if (((((((entity instanceof Player _plrSlotChk2 && _plrSlotChk2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma2) ? ma2.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					(Holder<Enchantment>) (Holder<?>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0d) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plrSlotChk2 && _plrSlotChk2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma2) ? ma2.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
							(Holder<Enchantment>) (Holder<?>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0d)
									? 1
									: 0)
							== 1)
					&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				ItemStack _setstack = (((entity instanceof Player _plrSlotChk2 && _plrSlotChk2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma2) ? ma2.getSlots().get(6).getItem() : ItemStack.EMPTY))
						.copy();
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
				_menu.getSlots().get(16).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 7 into slot 17, the last carry-over before the inputs are cleared.
			if (((((((entity instanceof Player _plrSlotChk2 && _plrSlotChk2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma2) ? ma2.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					(Holder<Enchantment>) (Holder<?>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0d) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plrSlotChk2 && _plrSlotChk2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma2) ? ma2.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
							(Holder<Enchantment>) (Holder<?>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0d)
									? 1
									: 0)
							== 1)
					&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				ItemStack _setstack = (((entity instanceof Player _plrSlotChk2 && _plrSlotChk2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma2) ? ma2.getSlots().get(7).getItem() : ItemStack.EMPTY))
						.copy();
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
				_menu.getSlots().get(17).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// This runs after all eight carry-overs because they read the input slots; clearing
			// first would leave only empty stacks to copy. The inputs are consumed whether or not
			// any copy was made.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast after all eight writes sends the cleared inputs to the
				// client.
				_player.containerMenu.broadcastChanges();
			}
			{
				// Makes sure objective 中途加材料1 exists, then sets this entity's score in it to zero.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The objective is created only when the lookup returns null. It uses dummy
				// criteria, integer rendering and no number format, so repeated runs reuse one
				// objective.
				Objective _so = _sc.getObjective("中途加材料1");
				if (_so == null)
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score entry is keyed by the entity's scoreboard name. getOrCreatePlayerScore
				// needs a non-null objective, which is why the creation step comes first.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// The same lookup, create-if-missing and zero reset, this time for objective
				// 中途加材料2.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null)
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// LianGuJinDu and lg_ke are set to zero and GuFang to 304; LianGu itself is left
				// as it was.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 304;
				// markSyncDirty flags the changed player variables for syncing after all three
				// writes.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// The effect is added only on the logical server. It lasts 2 ticks at amplifier 1,
			// with both the ambient and visible flags false.
			if (entity instanceof LivingEntity _entity12 && !_entity12.level().isClientSide())
				_entity12.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in menu slot sltid. It returns 0 when the entity is not a
	 * player, when the open menu is not a MenuAccessor, or when the slot yields null. An empty
	 * slot also gives 0, through the empty stack's count. execute widens this int to double and
	 * compares it with exact values.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// The instanceof test binds no menu variable, so the next line casts containerMenu again
		// to reach getSlots.
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
			ItemStack stack = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		// This is the fallback for every case that did not return a stack count above.
		return 0;
	}
}
