/*
 * Performs one crafting step on a player's open mod menu. execute first checks for a fixed layout:
 * the LianGu player variable is false, slot 8 holds HEI_ZONG_GU_GU_FANG, slots 0 and 1 each hold
 * exactly one SHOU_PI_GU, slot 2 holds exactly one HEI_SHI_GU, and slots 3 to 7 are empty. On a
 * match, it copies each input carrying either of two mod enchantments into the slot ten higher and
 * clears slots 0 to 7. It then resets a scoreboard score, sets three synced player variables and
 * applies a brief LGKE effect on the server. getAmountInGUISlot supplies the stack counts that the
 * gate and the copies depend on.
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
 * The class has no fields, so each call works only from the entity's open menu, its attached
 * variables and the world's scoreboard.
 */
public class HeiZongGuZhiZuoProcedure {
	/**
	 * The world is used only for its registry access, to look up the two enchantments. A null
	 * entity returns at once. An entity that is not a player with a VeldeniaModMenus.MenuAccessor
	 * menu reads every slot as ItemStack.EMPTY, so it fails the slot 0 check.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Each slot must match both item and count. For example, slot 0 holding two SHOU_PI_GU
		// fails because getAmountInGUISlot returns 2. A slot counts as empty only when its item is
		// air with count 0, as ItemStack.EMPTY has. The && chain stops at the first mismatch, so
		// later slots are not read once one fails.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu && ((entity instanceof Player _player0 && _player0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get((Integer) 8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.HEI_ZONG_GU_GU_FANG.get()
				&& (((entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get((Integer) 0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHOU_PI_GU.get() && getAmountInGUISlot(entity, 0) == 1)
				&& (((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get((Integer) 1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHOU_PI_GU.get() && getAmountInGUISlot(entity, 1) == 1)
				&& (((entity instanceof Player _player3 && _player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3 ? _menu3.getSlots().get((Integer) 2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.HEI_SHI_GU.get() && getAmountInGUISlot(entity, 2) == 1)
				&& (((entity instanceof Player _player4 && _player4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get((Integer) 3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
				&& (((entity instanceof Player _player5 && _player5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5 ? _menu5.getSlots().get((Integer) 4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
				&& (((entity instanceof Player _player6 && _player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6 ? _menu6.getSlots().get((Integer) 5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
				&& (((entity instanceof Player _player7 && _player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7 ? _menu7.getSlots().get((Integer) 6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
				&& (((entity instanceof Player _player8 && _player8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8 ? _menu8.getSlots().get((Integer) 7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
			// input slots 0-7 holding a bound or preserved gu are copied to output slots 10-17
			if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get((Integer) 0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)) == 1
					|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get((Integer) 0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)) == 1)
					&& entity instanceof Player _player0 && _player0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0) {
				// A copy is taken so the output slot gets its own stack object. Setting the same
				// instance into slot 10, while slot 0 still holds it until the clear below, would
				// leave both slots sharing one stack.
				ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get((Integer) 0).getItem() : ItemStack.EMPTY)).copy();
				// The count comes from getAmountInGUISlot, which the gate has already fixed at 1
				// for slot 0.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				// Whatever already sits in output slot 10 is copied and handed back to the
				// player's inventory before the next line overwrites it. Reversing the two steps
				// would discard that stack.
				_player0.getInventory().placeItemBackInInventory(_menu0.getSlots().get((Integer) 10).getItem().copy());
				_menu0.getSlots().get((Integer) 10).set(_setstack);
				// broadcastChanges sends the changed slot contents to the client listening on this
				// menu.
				_player0.containerMenu.broadcastChanges();
			}
			// Each test turns the enchantment level into 1 or 0 and compares it with 1, so any
			// nonzero level of veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu qualifies.
			// Both lookups go through lookupOrThrow and getOrThrow, so a registry lacking either
			// enchantment throws instead of skipping the slot. The trailing pattern match rebinds
			// the player and menu as typed variables for the body.
			if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get((Integer) 1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)) == 1
					|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get((Integer) 1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)) == 1)
					&& entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) {
				ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get((Integer) 1).getItem() : ItemStack.EMPTY)).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				_player1.getInventory().placeItemBackInInventory(_menu1.getSlots().get((Integer) 11).getItem().copy());
				_menu1.getSlots().get((Integer) 11).set(_setstack);
				_player1.containerMenu.broadcastChanges();
			}
			// Slot 2 maps to slot 12 under the same rule. In every block the output index is the
			// input index plus ten, so a change to the menu layout must change both numbers in
			// each block.
			if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get((Integer) 2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)) == 1
					|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get((Integer) 2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)) == 1)
					&& entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
				ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get((Integer) 2).getItem() : ItemStack.EMPTY)).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				_player2.getInventory().placeItemBackInInventory(_menu2.getSlots().get((Integer) 12).getItem().copy());
				_menu2.getSlots().get((Integer) 12).set(_setstack);
				_player2.containerMenu.broadcastChanges();
			}
			if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get((Integer) 3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)) == 1
					|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get((Integer) 3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)) == 1)
					&& entity instanceof Player _player3 && _player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3) {
				ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get((Integer) 3).getItem() : ItemStack.EMPTY)).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				// If output slot 13 still holds a stack from an earlier run, it goes back to the
				// player here, as with slot 10 above.
				_player3.getInventory().placeItemBackInInventory(_menu3.getSlots().get((Integer) 13).getItem().copy());
				_menu3.getSlots().get((Integer) 13).set(_setstack);
				_player3.containerMenu.broadcastChanges();
			}
			if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get((Integer) 4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)) == 1
					|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get((Integer) 4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)) == 1)
					&& entity instanceof Player _player4 && _player4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4) {
				ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get((Integer) 4).getItem() : ItemStack.EMPTY)).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				_player4.getInventory().placeItemBackInInventory(_menu4.getSlots().get((Integer) 14).getItem().copy());
				_menu4.getSlots().get((Integer) 14).set(_setstack);
				_player4.containerMenu.broadcastChanges();
			}
			if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get((Integer) 5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)) == 1
					|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get((Integer) 5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)) == 1)
					&& entity instanceof Player _player5 && _player5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5) {
				ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get((Integer) 5).getItem() : ItemStack.EMPTY)).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				_player5.getInventory().placeItemBackInInventory(_menu5.getSlots().get((Integer) 15).getItem().copy());
				_menu5.getSlots().get((Integer) 15).set(_setstack);
				_player5.containerMenu.broadcastChanges();
			}
			if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get((Integer) 6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)) == 1
					|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get((Integer) 6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)) == 1)
					&& entity instanceof Player _player6 && _player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6) {
				ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get((Integer) 6).getItem() : ItemStack.EMPTY)).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				// The returned stack is a copy, so the player's inventory never shares an instance
				// with slot 16 once the new stack is set.
				_player6.getInventory().placeItemBackInInventory(_menu6.getSlots().get((Integer) 16).getItem().copy());
				_menu6.getSlots().get((Integer) 16).set(_setstack);
				_player6.containerMenu.broadcastChanges();
			}
			if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get((Integer) 7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)) == 1
					|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get((Integer) 7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)) == 1)
					&& entity instanceof Player _player7 && _player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7) {
				ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get((Integer) 7).getItem() : ItemStack.EMPTY)).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				_player7.getInventory().placeItemBackInInventory(_menu7.getSlots().get((Integer) 17).getItem().copy());
				_menu7.getSlots().get((Integer) 17).set(_setstack);
				_player7.containerMenu.broadcastChanges();
			}
			// Empties input slots 0 through 7 once all outputs are written. The recipe
			// item in slot 8 is not touched here.
			if (entity instanceof Player _player8 && _player8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8) {
				// The clearing runs only after every copy block, since those blocks read slots 0
				// to 7 directly; clearing first would leave nothing to copy. Inputs without either
				// enchantment are cleared too, and are not returned to the player.
				_menu8.getSlots().get((Integer) 0).set(ItemStack.EMPTY);
				_menu8.getSlots().get((Integer) 1).set(ItemStack.EMPTY);
				_menu8.getSlots().get((Integer) 2).set(ItemStack.EMPTY);
				_menu8.getSlots().get((Integer) 3).set(ItemStack.EMPTY);
				_menu8.getSlots().get((Integer) 4).set(ItemStack.EMPTY);
				_menu8.getSlots().get((Integer) 5).set(ItemStack.EMPTY);
				_menu8.getSlots().get((Integer) 6).set(ItemStack.EMPTY);
				_menu8.getSlots().get((Integer) 7).set(ItemStack.EMPTY);
				// One broadcast covers all eight clears.
				_player8.containerMenu.broadcastChanges();
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The objective is looked up by name and, on first use, created as a dummy
				// objective rendered as an integer, so the score write below always has an
				// objective to use. The same string serves as both the key and the display text.
				Objective _so = _sc.getObjective("中途加材料");
				if (_so == null)
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name through
				// ScoreHolder.forNameOnly and is set to 0 whether or not it existed before.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Each of the three blocks fetches the PLAYER_VARIABLES attachment, writes one
				// field and calls markSyncDirty to flag the change for syncing. Together they set
				// LianGuJinDu and lg_ke to 0.0 and GuFang to 62.0.
				var _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0.0;
				_vars.markSyncDirty();
			}
			{
				var _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = 0.0;
				_vars.markSyncDirty();
			}
			{
				var _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.GuFang = 62.0;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. It lasts 2 ticks at amplifier 1, with
			// ambient and visible both false, so it shows no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in the given menu slot, or 0 when the entity is not a player or its
	 * open menu is not a VeldeniaModMenus.MenuAccessor. An empty slot also yields 0, since an
	 * empty stack reports a count of 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
			ItemStack _current = _mp.getSlots().get(sltid).getItem();
			// A null item falls through to the final return of 0 instead of throwing.
			if (_current != null)
				return _current.getCount();
		}
		return 0;
	}
}
