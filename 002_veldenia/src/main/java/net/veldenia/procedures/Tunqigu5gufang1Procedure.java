/*
 * Checks a player's open mod menu for one exact recipe and, if it matches, consumes the inputs and
 * resets progress state. The test reads menu slots 0-8 through VeldeniaModMenus.MenuAccessor and
 * uses getAmountInGUISlot for stack sizes. On a match, any input stack with either of two mod
 * enchantments is copied into the slot ten places higher, and only after that are slots 0-7
 * emptied. Two scoreboard scores and the LianGuJinDu and lg_ke player variables are then reset to
 * 0, GuFang is set to 571, and the LGKE effect is applied on the server. This code reads slot 8
 * but never writes to it.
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

public class Tunqigu5gufang1Procedure {
	/**
	 * Returns early for a null entity. For a non-player, or a player whose open menu is not a
	 * MenuAccessor, every slot read falls back to ItemStack.EMPTY, so the slot-8 test compares an
	 * empty stack with TUNQI_GU_5_GU_FANG and no slot is touched.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The recipe must match exactly: LianGu is false, slot 8 holds TUNQI_GU_5_GU_FANG in any
		// count, slots 0 and 1 each hold exactly one S_HIQIGU, slot 2 holds exactly one XI_GU_3,
		// and slots 3-7 are air with count 0. For example, two S_HIQIGU in slot 0 fail the count
		// test, so nothing is consumed. The && chain stops at the first mismatch, so later slots
		// are not read once one fails.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) && (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get((8)).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.TUNQI_GU_5_GU_FANG.get()
				&& ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get((0)).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.S_HIQIGU.get()
						&& getAmountInGUISlot(entity, 0) == 1)
				&& ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get((1)).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.S_HIQIGU.get()
						&& getAmountInGUISlot(entity, 1) == 1)
				&& ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get((2)).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.XI_GU_3.get()
						&& getAmountInGUISlot(entity, 2) == 1)
				&& ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get((3)).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 3) == 0)
				&& ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get((4)).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 4) == 0)
				&& ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get((5)).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0)
				&& ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get((6)).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0)
				&& ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get((7)).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0)) {
			// Inputs carrying a protective enchantment are copied to the matching slot 10-17 before the inputs are cleared
			if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get((0)).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get((0)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				// The pattern match is repeated because the bindings inside the condition above
				// are not in scope here. If the menu is not a MenuAccessor, the copy is skipped
				// even when the enchantment test passed.
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					// copy() gives slot 10 its own stack. The original in slot 0 can then be
					// cleared further down without affecting what was saved.
					ItemStack _setstack = (((entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2) ? menu2.getSlots().get((0)).getItem() : ItemStack.EMPTY))
							.copy();
					// The count is taken from the live slot again. The outer test has already
					// fixed it at 1 for slots 0-2, so the saved copy here holds one item.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sits in slot 10 goes back to the player's inventory before
					// it is overwritten. Without this step, set on the next line would destroy
					// that earlier stack.
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(10).getItem().copy());
					// This must follow the copy made above, because it replaces the stack in slot
					// 10, not the one in slot 0.
					menu.getSlots().get(10).set(_setstack);
					// Pushes the changed slot to the client now instead of waiting for the next
					// menu sync.
					player.containerMenu.broadcastChanges();
				}
			}
			// Same rule for slot 1 into slot 11. For example, one S_HIQIGU with ben_ming_gu at any
			// nonzero level ends up as a one-item copy in slot 11, and the old slot-11 stack
			// returns to the inventory.
			if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get((1)).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get((1)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (((entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2) ? menu2.getSlots().get((1)).getItem() : ItemStack.EMPTY))
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(11).getItem().copy());
					menu.getSlots().get(11).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Same rule for slot 2 into slot 12, carrying over the single XI_GU_3 if it has either
			// enchantment.
			if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get((2)).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get((2)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (((entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2) ? menu2.getSlots().get((2)).getItem() : ItemStack.EMPTY))
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(12).getItem().copy());
					menu.getSlots().get(12).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// For slots 3-7 these checks read stacks that the outer test already required to be
			// air with count 0.
			if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get((3)).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get((3)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (((entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2) ? menu2.getSlots().get((3)).getItem() : ItemStack.EMPTY))
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(13).getItem().copy());
					menu.getSlots().get(13).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 into slot 14, same steps and order as the blocks above.
			if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get((4)).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get((4)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (((entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2) ? menu2.getSlots().get((4)).getItem() : ItemStack.EMPTY))
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(14).getItem().copy());
					menu.getSlots().get(14).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 into slot 15, same steps and order as the blocks above.
			if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get((5)).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get((5)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (((entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2) ? menu2.getSlots().get((5)).getItem() : ItemStack.EMPTY))
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(15).getItem().copy());
					menu.getSlots().get(15).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 into slot 16, same steps and order as the blocks above.
			if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get((6)).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get((6)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (((entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2) ? menu2.getSlots().get((6)).getItem() : ItemStack.EMPTY))
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(16).getItem().copy());
					menu.getSlots().get(16).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 into slot 17, the last of the eight copy checks.
			if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get((7)).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) ? menu.getSlots().get((7)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (((entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2) ? menu2.getSlots().get((7)).getItem() : ItemStack.EMPTY))
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(17).getItem().copy());
					menu.getSlots().get(17).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Clearing runs only after all eight copy checks because each check reads its own
			// input slot. If the clear ran first, every check would see an empty stack and slots
			// 10-17 would get nothing. Slot 8 is left as it is.
			if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
				menu.getSlots().get(0).set(ItemStack.EMPTY);
				menu.getSlots().get(1).set(ItemStack.EMPTY);
				menu.getSlots().get(2).set(ItemStack.EMPTY);
				menu.getSlots().get(3).set(ItemStack.EMPTY);
				menu.getSlots().get(4).set(ItemStack.EMPTY);
				menu.getSlots().get(5).set(ItemStack.EMPTY);
				menu.getSlots().get(6).set(ItemStack.EMPTY);
				menu.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast after all eight clears sends the emptied input slots to the
				// client together.
				player.containerMenu.broadcastChanges();
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The first objective is looked up by its exact name. When it is absent, it is
				// created as a dummy, integer-rendered objective, so the score write below always
				// has an objective to use.
				Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
				if (_so == null)
					_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name. getOrCreatePlayerScore adds
				// the entry if the entity had none, and the value is then set to 0.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The second objective follows the same lookup-or-create step and has its own
				// score reset to 0.
				Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
				if (_so == null)
					_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Each player-variable write below sets one field on the PLAYER_VARIABLES
				// attachment and then calls markSyncDirty on that same attachment.
				double _setval = 0;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				// lg_ke is reset to 0 together with LianGuJinDu.
				double _setval = 0;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				// GuFang gets the fixed value 571 on every successful match, replacing whatever
				// value it held before.
				double _setval = 571;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Applied only when the level is not client-side: LGKE for 2 ticks at amplifier 1,
			// with both the ambient and visible flags false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the size of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 for a non-player, for any other menu type, or for a null stack, so callers can
	 * compare the result with 0 or 1 without their own null checks.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
			ItemStack stack = menu.getSlots().get(sltid).getItem();
			// An empty stack that is not null falls through to getCount, which is how the outer
			// test sees count 0 for slots 3-7.
			if (stack != null)
				return stack.getCount();
		}
		// This fallback makes the count checks treat a missing menu the same as an empty slot.
		return 0;
	}
}
