/*
 * Checks that the player's LianGu flag is false and that a custom menu holds an exact item layout,
 * then consumes the inputs and resets several pieces of per-player state. execute reads each slot
 * through the same Player and VeldeniaModMenus.MenuAccessor pattern match that getAmountInGUISlot
 * uses, so it acts only when the entity is a Player whose open containerMenu implements
 * MenuAccessor. For any other entity, every read yields an empty stack or zero, and the gate
 * fails. Inputs in slots 0–7 that carry either of two named enchantments are copied into output
 * slots 10–17 before slots 0–7 are cleared, so that order must be kept. Two scoreboard objectives
 * are then zeroed, three player variables are written, and a short effect is applied on the
 * server.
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
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Has no fields, so nothing is shared between calls; all the work happens in the static execute.
 */
public class DingGu4GuFang1Procedure {
	/**
	 * Runs as one gate followed by a fixed sequence of side effects: per-slot conditional copies,
	 * clearing the inputs, scoreboard resets, variable writes and then the effect, each done once
	 * per passing call.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// The gate below calls entity.getData before any instanceof test, so a null entity has to
		// be rejected here first.
		if (entity == null)
			return;
		// Both item type and count are checked for slots 0–2. One DING_GU_3 in slot 0 passes, but
		// a stack of two fails because the count must equal 1. Slots 3–7 must be AIR with count 0,
		// so any stray item blocks the whole step. Slot 8 is checked only for DING_GU_4_GU_FANG,
		// with no count check, and nothing later clears it. The && chain short-circuits, so later
		// slots are not read once one check fails.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)
				&& ((entity instanceof Player _plr14 && _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.DING_GU_4_GU_FANG.get()
						&& ((entity instanceof Player _plr22 && _plr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(0).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.DING_GU_3.get()
								&& getAmountInGUISlot(entity, 0) == 1)
						&& ((entity instanceof Player _plr30 && _plr30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(1).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.DING_GU_3.get()
								&& getAmountInGUISlot(entity, 1) == 1)
						&& ((entity instanceof Player _plr38 && _plr38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(2).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.FULIAN_GU_3.get()
								&& getAmountInGUISlot(entity, 2) == 1)
						&& ((entity instanceof Player _plr46 && _plr46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
						&& ((entity instanceof Player _plr54 && _plr54.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(4).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
						&& ((entity instanceof Player _plr62 && _plr62.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(5).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
						&& ((entity instanceof Player _plr70 && _plr70.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(6).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
						&& ((entity instanceof Player _plr78 && _plr78.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(7).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0))) {
			// The double negation with 1/0 reduces to "level != 0" for either enchantment.
			// getOrThrow throws if veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu is not in
			// the enchantment registry. This is the first such lookup, so that failure happens
			// before any slot or variable has been changed.
			if (((!((entity instanceof Player _plr82 && _plr82.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(0).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0) ? 1 : 0) == 1)
					|| ((!((entity instanceof Player _plr85
							&& _plr85.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(0).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) == 0) ? 1 : 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// A copy is taken because slot 0 is emptied further down, and the output must
					// not share the stack object that gets cleared.
					ItemStack _setstack = (entity instanceof Player _plr95
							&& _plr95.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSrc ? _menuSrc.getSlots().get(0).getItem()
									: ItemStack.EMPTY).copy();
					// The count is read again through the helper rather than kept from the copy;
					// the gate has already pinned slot 0 at exactly 1.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever was in output slot 10 goes back to the player's inventory before
					// being overwritten, so an earlier result is not lost when this runs again.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					_menu.getSlots().get(10).set(_setstack);
					// Pushes the changed slot contents from the menu to the client so the screen
					// shows them right away.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same test as for slot 0, applied to slot 1; a match is copied into output slot 11.
			if (((!((entity instanceof Player _plr96 && _plr96.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(1).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0) ? 1 : 0) == 1)
					|| ((!((entity instanceof Player _plr99
							&& _plr99.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(1).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) == 0) ? 1 : 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr102
							&& _plr102.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSrc ? _menuSrc.getSlots().get(1).getItem()
									: ItemStack.EMPTY).copy();
					// The gate fixed this count at 1, the same as for slot 0.
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// Returns the old content of slot 11 to the inventory before it is replaced.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same enchantment test for slot 2, which holds the FULIAN_GU_3; a match goes to
			// output slot 12.
			if (((!((entity instanceof Player _plr103 && _plr103.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(2).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0) ? 1 : 0) == 1)
					|| ((!((entity instanceof Player _plr106
							&& _plr106.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(2).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) == 0) ? 1 : 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr109
							&& _plr109.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSrc
									? _menuSrc.getSlots().get(2).getItem()
									: ItemStack.EMPTY).copy();
					// The gate also required exactly one item here.
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					// Slot 12 pairs with input slot 2, keeping the fixed offset of 10 between
					// input and output.
					_menu.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 3 is tested the same way, and a match is copied into output slot 13.
			if (((!((entity instanceof Player _plr110 && _plr110.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(3).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0) ? 1 : 0) == 1)
					|| ((!((entity instanceof Player _plr113
							&& _plr113.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(3).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) == 0) ? 1 : 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr116
							&& _plr116.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSrc
									? _menuSrc.getSlots().get(3).getItem()
									: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					// Output slot 13 receives the copy after its previous content has gone back to
					// the inventory.
					_menu.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 is tested the same way, and a match goes into output slot 14.
			if (((!((entity instanceof Player _plr117 && _plr117.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0) ? 1 : 0) == 1)
					|| ((!((entity instanceof Player _plr120
							&& _plr120.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(4).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) == 0) ? 1 : 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr123
							&& _plr123.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSrc
									? _menuSrc.getSlots().get(4).getItem()
									: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 is tested the same way, and a match goes into output slot 15.
			if (((!((entity instanceof Player _plr124 && _plr124.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(5).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0) ? 1 : 0) == 1)
					|| ((!((entity instanceof Player _plr127
							&& _plr127.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(5).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) == 0) ? 1 : 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr130
							&& _plr130.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSrc
									? _menuSrc.getSlots().get(5).getItem()
									: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 is tested the same way, and a match goes into output slot 16.
			if (((!((entity instanceof Player _plr131 && _plr131.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(6).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0) ? 1 : 0) == 1)
					|| ((!((entity instanceof Player _plr134
							&& _plr134.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(6).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) == 0) ? 1 : 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr137
							&& _plr137.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSrc
									? _menuSrc.getSlots().get(6).getItem()
									: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 is tested the same way, and a match goes into output slot 17, the last of the
			// outputs.
			if (((!((entity instanceof Player _plr138 && _plr138.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(7).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0) ? 1 : 0) == 1)
					|| ((!((entity instanceof Player _plr141
							&& _plr141.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(7).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) == 0) ? 1 : 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr144
							&& _plr144.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSrc
									? _menuSrc.getSlots().get(7).getItem()
									: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					// The last output write, done before the inputs are cleared below.
					_menu.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// The inputs are consumed by overwriting them with EMPTY, without sending them to the
			// inventory. This must follow the copies above, which read these slots. Slot 8 and
			// outputs 10–17 are left as they are.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast sends all eight cleared slots to the client.
				_player.containerMenu.broadcastChanges();
			}
			{
				Entity _ent = entity;
				// The scoreboard is taken from the entity's own level, so on the server this is
				// the world scoreboard.
				Scoreboard _sc = _ent.level().getScoreboard();
				// The objective is looked up by name and created only if missing. The DUMMY
				// criterion means game events never change it, only commands or code. It uses
				// integer rendering, auto-updating display and a null number format.
				Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65991");
				if (_so == null) {
					_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65991"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The score is keyed by the entity's scoreboard name (the player name for
				// players), and a missing entry is created before it is set to 0.
				ScoreAccess _sa = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
				_sa.set(0);
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The second objective is handled the same way: create it if absent, then zero
				// this entity's score.
				Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65992");
				if (_so == null) {
					_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65992"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				ScoreAccess _sa = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
				_sa.set(0);
			}
			{
				// Reset to 0 on the player's attachment. Every write below is followed by
				// markSyncDirty on the same attachment.
				double _setval = 0;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				// lg_ke is reset to 0 in the same way.
				double _setval = 0;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				// GuFang is set to the fixed value 629. It is stored as a double, like the other
				// variables here.
				double _setval = 629;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Added only on the logical server, so the effect is applied by the side that owns
			// entity state. It lasts 2 ticks at amplifier 1 (level II), and both the ambient flag
			// and particle visibility are false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in menu slot sltid when the entity is a Player with a MenuAccessor
	 * menu. For an empty slot the count of an empty stack is returned.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stk = _menu.getSlots().get(sltid).getItem();
			// A null stack counts as 0; an empty stack reports its own count.
			return stk != null ? stk.getCount() : 0;
		}
		// Non-players and other menu types give 0, so the "== 1" checks in execute fail for them
		// while the "== 0" checks pass.
		return 0;
	}
}
