/*
 * Checks the player's open custom menu for one exact ingredient layout and, when it matches, uses
 * up the ingredients and resets crafting progress state. The only entry point, execute, reads slot
 * 8 and input slots 0–7 through the menu's slot accessor, and getAmountInGUISlot supplies the
 * stack counts. On a match, each input stack carrying either of two enchantments is first copied
 * to the output slot ten positions higher, and then all eight input slots are emptied. Afterwards
 * it zeroes a scoreboard score and two player variables, sets GuFang to 468, and on the server
 * applies a two-tick effect. Any other layout, a non-player entity, or a player whose LianGu flag
 * is set leaves everything unchanged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Stateless holder: every call reads the player's current containerMenu again and keeps nothing
 * between calls.
 */
public class Diejiegugufang2Procedure {
	/**
	 * Does nothing unless the whole layout test passes, so a partial or wrong layout consumes
	 * nothing.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns at once, before getData or any slot access can dereference it.
		if (entity == null)
			return;
		// All clauses must hold: LianGu is false; slot 8 holds DIEJIEGUGUFANG and is not checked
		// for count or cleared; slots 0 and 1 each hold exactly 1 XIMOGU; slot 2 holds exactly 15
		// of the KONGJIECAO block item; slots 3–7 are empty. Empty slots match because an empty
		// stack's item is the air item and its count is 0. If the entity is not a player or the
		// menu lacks the accessor, each ternary yields ItemStack.EMPTY, so the slot 8 test fails.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) && (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu
				? _mnu.getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem()) == (VeldeniaModItems.DIEJIEGUGUFANG.get()))
				&& (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem()) == (VeldeniaModItems.XIMOGU.get()))
						&& getAmountInGUISlot(entity, 0) == 1)
				&& ((((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem()) == (VeldeniaModItems.XIMOGU.get()))
						&& getAmountInGUISlot(entity, 1) == 1)
						&& ((((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem())
								.asItem()) == (VeldeniaModBlocks.KONGJIECAO.get().asItem()))
								&& getAmountInGUISlot(entity, 2) == 15)
						&& ((((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem())
								.asItem()) == (Blocks.AIR.asItem()))
								&& getAmountInGUISlot(entity, 3) == 0)
						&& ((((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem())
								.asItem()) == (Blocks.AIR.asItem()))
								&& getAmountInGUISlot(entity, 4) == 0)
						&& ((((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem())
								.asItem()) == (Blocks.AIR.asItem()))
								&& getAmountInGUISlot(entity, 5) == 0)
						&& ((((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem())
								.asItem()) == (Blocks.AIR.asItem()))
								&& getAmountInGUISlot(entity, 6) == 0)
						&& ((((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem())
								.asItem()) == (Blocks.AIR.asItem()))
								&& getAmountInGUISlot(entity, 7) == 0)))) {
			// Enchanted ingredients are kept: each is copied to its matching output slot (10-17)
			if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
				// Input slot i maps to output slot i + 10. For example, slot 0 with ben_ming_gu at
				// level 1 goes to slot 10.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// The copy is taken before slots 0–7 are cleared further down. Reordering
					// those steps would copy empty stacks.
					ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
					// The count is set to the live slot count read by getAmountInGUISlot. For slot
					// 0 this is 1 under the layout test.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sits in the output slot is handed back to the player's
					// inventory first. Without this step, the set on the next line would overwrite
					// and lose it.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					// Writes the copied stack into the output slot.
					_menu.getSlots().get(10).set(_setstack);
					// Pushes the changed slots to the client so the screen matches the server
					// state.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same rule for slot 1 into slot 11. Each enchantment is looked up again in the
			// world's registry, and getOrThrow throws if the key is not registered.
			if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 into slot 12. A preserved stack keeps its full count of 15, because the count
			// comes from the slot.
			if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Runs only after every preserving copy above, so enchanted inputs are already in
			// their output slots when the inputs vanish.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// Clears inputs 0–7 only. The item in slot 8 and the outputs 10–17 are left in
				// place.
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast covers all eight clears.
				_player.containerMenu.broadcastChanges();
			}
			{
				// The score is keyed by the entity's scoreboard name, so it also applies to
				// holders that are not online players.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				String _objID = "中途加材料";
				// Looks up the objective by its literal name. The same string is also used as its
				// display text.
				Objective _obj = _sc.getObjective(_objID);
				// Creates the objective on first use as a dummy, integer-rendered objective, so
				// the set below never receives a null objective.
				if (_obj == null)
					_obj = _sc.addObjective(_objID, ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// Resets this entity's score under that objective to 0, creating the score entry
				// if none exists.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
			}
			{
				// Resets progress variables stored in the entity's attached PLAYER_VARIABLES data.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				// GuFang is given the fixed value 468 on every successful run.
				_vars.GuFang = 468;
				// Flags the variables for syncing. Without it, the client could keep showing the
				// old values.
				_vars.markSyncDirty();
			}
			// Applies the effect only on the server side, for 2 ticks at amplifier 1 (level II),
			// with ambient false and visible false, so it shows no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in the given slot of the player's open menu.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// A non-player entity, or a menu without the accessor, falls through to 0. That matches
		// the count of an empty slot, so callers cannot tell the two cases apart.
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			var _slt = (_menu.getSlots().get(sltid));
			ItemStack _stack = _slt.getItem();
			// A null stack also yields 0 rather than throwing.
			if (_stack != null)
				return _stack.getCount();
		}
		// For example, an empty slot 3 returns 0 here, which satisfies the layout test's
		// requirement that slot 3 count is 0.
		return 0;
	}
}
