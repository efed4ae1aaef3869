/*
 * Checks a fixed recipe in the player's open menu and, when it matches, consumes the inputs,
 * copies specially enchanted inputs into output slots and resets per-player progress state.
 * execute reads slots 0 to 8 through the menu accessor: the recipe item must be in slot 8, exactly
 * one of each required ingredient in slots 0 to 2, and slots 3 to 7 must be empty. Every slot read
 * goes through getAmountInGUISlot or the same Player and MenuAccessor pattern, so a non-player
 * entity or a different menu sees empty stacks and the check fails. The order matters: enchanted
 * inputs are copied to slots 10 to 17 before slots 0 to 7 are cleared. After that, two scoreboard
 * scores and three player variables are reset, and a short effect is applied on the server.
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds no state of its own; everything it reads or changes lives in the player's open menu, the
 * attached player variables and the world scoreboard.
 */
public class Lugu5gufang1Procedure {
	/**
	 * world is used only to look up the two enchantments in its registry. entity must carry the
	 * PLAYER_VARIABLES attachment, because getData is called on it before any Player check.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The whole procedure runs only while LianGu is false. This method never sets it, so each
		// call while it stays false can craft again once new inputs are placed.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false) {
			// The conditions short-circuit from left to right, so a wrong item in slot 8 stops the
			// check before any count is read. Counts must be exactly 1: two LU_GU_4 stacked in
			// slot 0 give getAmountInGUISlot(entity, 0) == 2, and nothing happens.
			if ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
					? _mn.getSlots().get(8).getItem()
					: ItemStack.EMPTY)).getItem() == VeldeniaModItems.LUGU_5_GU_FANG.get()
					&& (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
							? _mn.getSlots().get(0).getItem()
							: ItemStack.EMPTY)).getItem() == VeldeniaModItems.LU_GU_4.get()
					&& Lugu5gufang1Procedure.getAmountInGUISlot(entity, 0) == 1
					&& (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
							? _mn.getSlots().get(1).getItem()
							: ItemStack.EMPTY)).getItem() == VeldeniaModItems.LU_GU_4.get()
					&& Lugu5gufang1Procedure.getAmountInGUISlot(entity, 1) == 1
					&& (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
							? _mn.getSlots().get(2).getItem()
							: ItemStack.EMPTY)).getItem() == VeldeniaModItems.FULIAN_GU_3.get()
					&& Lugu5gufang1Procedure.getAmountInGUISlot(entity, 2) == 1) {
				// An empty stack reports AIR as its item and has a count of 0, so each pair of
				// tests matches only an empty slot. A single stray item, for example one block in
				// slot 5, blocks the whole craft and gives the player no message.
				if ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
						? _mn.getSlots().get(3).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && Lugu5gufang1Procedure.getAmountInGUISlot(entity, 3) == 0
						&& (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
								? _mn.getSlots().get(4).getItem()
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& Lugu5gufang1Procedure.getAmountInGUISlot(entity, 4) == 0
						&& (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
								? _mn.getSlots().get(5).getItem()
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& Lugu5gufang1Procedure.getAmountInGUISlot(entity, 5) == 0
						&& (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
								? _mn.getSlots().get(6).getItem()
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& Lugu5gufang1Procedure.getAmountInGUISlot(entity, 6) == 0
						&& (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
								? _mn.getSlots().get(7).getItem()
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& Lugu5gufang1Procedure.getAmountInGUISlot(entity, 7) == 0) {
					// The `!= 0 ? 1 : 0` followed by `== 1` is only a nonzero test: a level of 3
					// becomes 1 and passes, a level of 0 becomes 0 and fails. lookupOrThrow and
					// getOrThrow throw if either enchantment key is missing from the world's
					// enchantment registry.
					if (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
							? _mn.getSlots().get(0).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
							|| ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
									? _mn.getSlots().get(0).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(
											(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
						// Writing to the output slot needs the MenuAccessor, so the copy happens
						// only inside this pattern match.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// A separate copy is made so that the output slot does not share the
							// stack instance held in input slot 0.
							ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
									? _mn.getSlots().get(0).getItem()
									: ItemStack.EMPTY).copy();
							// The count is taken from slot 0 itself. The recipe guard has already
							// fixed it at 1 for slots 0 to 2.
							_setstack.setCount(Lugu5gufang1Procedure.getAmountInGUISlot(entity, 0));
							// Whatever is already in output slot 10 is handed back to the player's
							// inventory before it is overwritten; without this step it would be
							// lost. If slot 10 is empty, an empty copy is passed.
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
							_menu.getSlots().get(10).set(_setstack);
							// Pushes the changed slot contents to the client so the menu shows the
							// moved stack.
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same transfer for input slot 1, which goes to output slot 11.
					if (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
							? _mn.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
							|| ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
									? _mn.getSlots().get(1).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(
											(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
									? _mn.getSlots().get(1).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(Lugu5gufang1Procedure.getAmountInGUISlot(entity, 1));
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
							_menu.getSlots().get(11).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same transfer for input slot 2, which goes to output slot 12.
					if (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
							? _mn.getSlots().get(2).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
							|| ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
									? _mn.getSlots().get(2).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(
											(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
									? _mn.getSlots().get(2).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(Lugu5gufang1Procedure.getAmountInGUISlot(entity, 2));
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
							_menu.getSlots().get(12).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slots 3 to 7 repeat the pattern. The output index is always the input index
					// plus 10, so slot 3 goes to slot 13.
					if (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
							? _mn.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
							|| ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
									? _mn.getSlots().get(3).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(
											(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
									? _mn.getSlots().get(3).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(Lugu5gufang1Procedure.getAmountInGUISlot(entity, 3));
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
							_menu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Input slot 4 goes to output slot 14.
					if (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
							? _mn.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
							|| ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
									? _mn.getSlots().get(4).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(
											(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
									? _mn.getSlots().get(4).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(Lugu5gufang1Procedure.getAmountInGUISlot(entity, 4));
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
							_menu.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Input slot 5 goes to output slot 15.
					if (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
							? _mn.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
							|| ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
									? _mn.getSlots().get(5).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(
											(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
									? _mn.getSlots().get(5).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(Lugu5gufang1Procedure.getAmountInGUISlot(entity, 5));
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
							_menu.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Input slot 6 goes to output slot 16.
					if (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
							? _mn.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
							|| ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
									? _mn.getSlots().get(6).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(
											(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
									? _mn.getSlots().get(6).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(Lugu5gufang1Procedure.getAmountInGUISlot(entity, 6));
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
							_menu.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Input slot 7 goes to output slot 17, the last output slot used.
					if (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
							? _mn.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
							|| ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
									? _mn.getSlots().get(7).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(
											(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
									? _mn.getSlots().get(7).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(Lugu5gufang1Procedure.getAmountInGUISlot(entity, 7));
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
							_menu.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Inputs are cleared only after every copy above, because clearing first would
					// leave nothing to copy. Slot 8 is not cleared, so the recipe item stays in
					// place for the next craft.
					if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(0).set(ItemStack.EMPTY);
						_menu.getSlots().get(1).set(ItemStack.EMPTY);
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						// A single broadcast after all eight sets sends the cleared inputs to the
						// client.
						player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						// The objective is looked up by name and created on first use as a dummy
						// integer objective whose display name is the same string.
						Objective _obj = _ent.level().getScoreboard().getObjective("中途加材料1");
						if (_obj == null)
							_obj = _ent.level().getScoreboard().addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						// The score is keyed by the entity's scoreboard name, not by the entity
						// object, and is reset to 0 whatever it held before.
						_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
					}
					{
						Entity _ent = entity;
						// Same lookup-or-create and reset to 0 for the second objective.
						Objective _obj = _ent.level().getScoreboard().getObjective("中途加材料2");
						if (_obj == null)
							_obj = _ent.level().getScoreboard().addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
					}
					{
						// Each variable change is followed by markSyncDirty so the changed
						// attachment is flagged for syncing to the client.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu =0.0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// lg_ke is reset to 0 in the same way as LianGuJinDu.
						_vars.lg_ke = 0.0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// GuFang is set to 630.0 on every successful craft, whatever it held
						// before.
						_vars.GuFang = 630.0;
						_vars.markSyncDirty();
					}
					// The effect is added only on the server side. It lasts 2 ticks at amplifier 1
					// (level II), is not ambient and shows no particles.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, (false), (false)));
				}
			}
		}
	}

	/**
	 * Returns the stack count in the given slot of the player's open menu, or 0 when the entity is
	 * not a player or the menu is not a MenuAccessor. An index outside the menu's slot list makes
	 * get throw instead of returning 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
			ItemStack _stack = _mn.getSlots().get(sltid).getItem();
			// The null test guards the count read. An empty stack still passes it and reports a
			// count of 0.
			if (_stack != null)
				return _stack.getCount();
		}
		// Because of this fallback, every "== 1" check in execute fails for a non-player entity or
		// a different menu, while the "== 0" checks pass.
		return 0;
	}
}
