/*
 * Completes one crafting step in a custom menu once the player's open container matches a fixed
 * layout of ingredients. Each ingredient that carries either of two named enchantments is copied
 * into a matching output slot, and any item already there is given back to the player. Then all
 * eight input slots are emptied. After that, two scoreboard objectives and three per-player
 * variables are reset to fixed values, and a short effect is applied. Every slot read goes through
 * the player's current menu, so the copies must happen before the inputs are cleared. The player
 * variables and the scoreboard are state shared with other procedures.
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
 * Handles one recipe step in a VeldeniaModMenus.MenuAccessor menu: slot 8 holds the recipe item,
 * slots 0-3 the ingredients, and 10-17 take copies of protected ingredients. Slot indexes are
 * fixed, so the open menu must expose at least 18 slots or the list lookups throw.
 */
public class BaDaoZhan4GuGuFang1Procedure {
	/**
	 * Every step below runs only if the player's LianGu variable is false and every slot test
	 * passes. A single failing test leaves the menu, the scoreboard and the variables untouched.
	 * If the open container is not a MenuAccessor, each slot read gives ItemStack.EMPTY, whose
	 * item is air, so the recipe-item test on slot 8 fails and nothing happens.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns at once, before any variable or slot is read.
		if (entity == null)
			return;
		// Recipe check: recipe item in slot 8, exact ingredients in slots 0-3, slots 4-7 empty
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) && (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gmu ? _gmu.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.BA_DAO_ZHAN_4_GU_GU_FANG.get()) && (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gmu ? _gmu.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.BA_DAO_ZHAN_GU.get() && BaDaoZhan4GuGuFang1Procedure.getAmountInGUISlot(entity, 0) == 1) && (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gmu ? _gmu.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == Blocks.IRON_BLOCK.asItem() && BaDaoZhan4GuGuFang1Procedure.getAmountInGUISlot(entity, 1) == 32)
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gmu ? _gmu.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUANG_HONG_GU.get() && BaDaoZhan4GuGuFang1Procedure.getAmountInGUISlot(entity, 2) == 1) && (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gmu ? _gmu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUANG_HONG_GU.get()
						&& BaDaoZhan4GuGuFang1Procedure.getAmountInGUISlot(entity, 3) == 1)
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gmu ? _gmu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && BaDaoZhan4GuGuFang1Procedure.getAmountInGUISlot(entity, 4) == 0) && (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gmu ? _gmu.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && BaDaoZhan4GuGuFang1Procedure.getAmountInGUISlot(entity, 5) == 0)
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gmu ? _gmu.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && BaDaoZhan4GuGuFang1Procedure.getAmountInGUISlot(entity, 6) == 0) && (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gmu ? _gmu.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && BaDaoZhan4GuGuFang1Procedure.getAmountInGUISlot(entity, 7) == 0)) {
			// Ingredients with a protecting enchantment are copied to the matching output slot (10-17)
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gmu ? _gmu.getSlots().get(0).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gmu ? _gmu.getSlots().get(0).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
				// The copies must run before slots 0-7 are cleared further down; moving the
				// clearing earlier would copy empty stacks into the output slots.
				ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gmu ? _gmu.getSlots().get(0).getItem() : ItemStack.EMPTY)).copy();
				// The count comes from getAmountInGUISlot on the same slot, so the copy keeps the
				// source count. The recipe requires one item in slot 0, so this copy holds 1.
				_setstack.setCount(BaDaoZhan4GuGuFang1Procedure.getAmountInGUISlot(entity, 0));
				// Whatever the output slot held is copied back into the player's inventory before
				// it is overwritten on the next line. An empty output slot yields an empty copy,
				// which adds nothing.
				_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(10).getItem().copy());
				// The whole output stack is replaced, not merged, which is why the previous
				// contents were handed back first.
				_menuAccessor.getSlots().get(10).set(_setstack);
				// Each copy is sent to the client at once, and does not wait for the single
				// broadcast after clearing.
				_player.containerMenu.broadcastChanges();
			}
			// This repeats the slot 0 test for slot 1 into slot 11. Each of the two lookups throws
			// if its enchantment key is missing from the registry. A level of 0 on both means the
			// slot is not copied.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gmu ? _gmu.getSlots().get(1).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gmu ? _gmu.getSlots().get(1).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
				// Slot 1 must hold exactly 32 iron blocks to pass the recipe check. An enchanted
				// stack there therefore lands in slot 11 as a stack of 32.
				ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gmu ? _gmu.getSlots().get(1).getItem() : ItemStack.EMPTY)).copy();
				_setstack.setCount(BaDaoZhan4GuGuFang1Procedure.getAmountInGUISlot(entity, 1));
				_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(11).getItem().copy());
				_menuAccessor.getSlots().get(11).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// This tests slot 2 and writes into slot 12, using the same rule of a non-zero level
			// on either enchantment.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gmu ? _gmu.getSlots().get(2).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gmu ? _gmu.getSlots().get(2).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
				ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gmu ? _gmu.getSlots().get(2).getItem() : ItemStack.EMPTY)).copy();
				_setstack.setCount(BaDaoZhan4GuGuFang1Procedure.getAmountInGUISlot(entity, 2));
				_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(12).getItem().copy());
				_menuAccessor.getSlots().get(12).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// This tests slot 3 and writes into slot 13. A stack there has already passed the
			// check as a single GUANG_HONG_GU.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gmu ? _gmu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gmu ? _gmu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
				ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gmu ? _gmu.getSlots().get(3).getItem() : ItemStack.EMPTY)).copy();
				_setstack.setCount(BaDaoZhan4GuGuFang1Procedure.getAmountInGUISlot(entity, 3));
				_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(13).getItem().copy());
				_menuAccessor.getSlots().get(13).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// This tests slot 4 and writes into slot 14. Like every block in this run, it reads
			// the slot before the clear below.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gmu ? _gmu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gmu ? _gmu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
				ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gmu ? _gmu.getSlots().get(4).getItem() : ItemStack.EMPTY)).copy();
				_setstack.setCount(BaDaoZhan4GuGuFang1Procedure.getAmountInGUISlot(entity, 4));
				_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(14).getItem().copy());
				_menuAccessor.getSlots().get(14).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// This tests slot 5 and writes into slot 15 with the same copy, return and replace
			// sequence.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gmu ? _gmu.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gmu ? _gmu.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
				ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gmu ? _gmu.getSlots().get(5).getItem() : ItemStack.EMPTY)).copy();
				_setstack.setCount(BaDaoZhan4GuGuFang1Procedure.getAmountInGUISlot(entity, 5));
				_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(15).getItem().copy());
				_menuAccessor.getSlots().get(15).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// This tests slot 6 and writes into slot 16.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gmu ? _gmu.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gmu ? _gmu.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
				ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gmu ? _gmu.getSlots().get(6).getItem() : ItemStack.EMPTY)).copy();
				_setstack.setCount(BaDaoZhan4GuGuFang1Procedure.getAmountInGUISlot(entity, 6));
				_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(16).getItem().copy());
				_menuAccessor.getSlots().get(16).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// This tests slot 7 and writes into slot 17, the last output slot the procedure
			// touches.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gmu ? _gmu.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gmu ? _gmu.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
				ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gmu ? _gmu.getSlots().get(7).getItem() : ItemStack.EMPTY)).copy();
				_setstack.setCount(BaDaoZhan4GuGuFang1Procedure.getAmountInGUISlot(entity, 7));
				_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(17).getItem().copy());
				_menuAccessor.getSlots().get(17).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slots 0-7 are emptied, but the recipe item in slot 8 stays in place. An
			// ingredient copied above therefore exists both here and in its output slot until this
			// clear runs.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
				// Each slot is set directly to ItemStack.EMPTY. Nothing is returned to the player
				// here, so any ingredient not copied above is consumed.
				_menuAccessor.getSlots().get(0).set(ItemStack.EMPTY);
				_menuAccessor.getSlots().get(1).set(ItemStack.EMPTY);
				_menuAccessor.getSlots().get(2).set(ItemStack.EMPTY);
				_menuAccessor.getSlots().get(3).set(ItemStack.EMPTY);
				_menuAccessor.getSlots().get(4).set(ItemStack.EMPTY);
				_menuAccessor.getSlots().get(5).set(ItemStack.EMPTY);
				_menuAccessor.getSlots().get(6).set(ItemStack.EMPTY);
				_menuAccessor.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast after all eight clears pushes the emptied slots to the client
				// together.
				_player.containerMenu.broadcastChanges();
			}
			{
				// The block looks up the objective by name and creates it if absent. It then sets
				// this entity's score to 0, whatever the score held before.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料1");
				if (_so == null) {
					// A new objective is a dummy criterion shown as an integer, with the name as
					// its display text. Scores in it change only through commands or code such as
					// this.
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// This reads the same level's scoreboard a second time. After the creation above,
				// the lookup by name finds the objective either way.
				Scoreboard _sc1 = _ent.level().getScoreboard();
				Objective _objective = _sc1.getObjective("中途加材料1");
				// The score is keyed by the entity's scoreboard name through a name-only holder.
				// For a player, that name is their player name.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _objective).set(0);
			}
			{
				// This repeats the block above for the second objective, again creating it if
				// needed and setting this entity's score to 0.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null) {
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				Scoreboard _sc1 = _ent.level().getScoreboard();
				Objective _objective = _sc1.getObjective("中途加材料2");
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _objective).set(0);
			}
			{
				// Each variable edit fetches the attached PlayerVariables and changes one field.
				// It then calls markSyncDirty so the new value is flagged for syncing.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The three fields get fixed values, not values derived from earlier ones. Running
				// the step twice therefore leaves the same result as running it once.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is set to the fixed value 455 on every successful step.
				_vars.GuFang = 455;
				_vars.markSyncDirty();
			}
			// The effect is added only on the logical server. It lasts 2 ticks at amplifier 1,
			// with ambient and visible both false, so it shows no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * This returns the count of the stack in the given slot of the player's open MenuAccessor. An
	 * empty slot gives 0, since the empty stack has a count of 0. For example, slot 1 holding 32
	 * iron blocks returns 32.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			// An index beyond the menu's slot list throws here, instead of returning 0.
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		// This returns 0 when the entity is not a player, when the open container is not a
		// MenuAccessor, or when the stack read is null.
		return 0;
	}
}
