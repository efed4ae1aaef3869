/*
 * Runs one crafting step in the player's open mod menu. It checks that the LianGu flag is false,
 * that slot 8 holds the required item, and that slots 0–3 hold specific items at exact counts with
 * slots 4–7 empty. Each input that carries either marker enchantment is copied into its matching
 * output slot, and slots 0–7 are then cleared. Afterwards the player's two scoreboard objectives
 * are set to zero, three player variables are reset, and a short LGKE effect is applied. Slot
 * reads go through getAmountInGUISlot or inline lookups, and both fall back to an empty stack when
 * the entity is not a player with a MenuAccessor menu.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Stateless holder for the procedure; every piece of state it touches lives on the entity: menu
 * slots, the PLAYER_VARIABLES attachment, the world scoreboard and mob effects.
 */
public class LiehuoxiongquguzhizuoProcedure {
	/**
	 * The open menu must expose at least 18 slots, because indices 0 to 17 are read and written.
	 * Calling this when the gate fails changes nothing.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Only a null entity exits early here; a non-player entity still reaches the gate, where
		// the empty-stack fallback makes the slot 8 item test fail.
		if (entity == null)
			return;
		// Counts must match exactly, not merely reach a minimum: slot 0 needs 5, slot 1 needs 5,
		// slot 2 needs 30 and slot 3 needs 64. With 6 in slot 0 the whole step is skipped. Slots
		// 4–7 must be air with count 0. The item in slot 8 is tested but never consumed or cleared
		// afterwards.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) && ((entity instanceof Player _slotPlayer
				&& _slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu
						? _slotMenu.getSlots().get(8).getItem()
						: ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.LIEHUOXIONGQUGUGUFANG.get())
				&& (((entity instanceof Player _slotPlayer0 && _slotPlayer0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu0
						? _slotMenu0.getSlots().get(0).getItem()
						: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.QIAN_SHOUWANGXIONGPI.get())
						&& (LiehuoxiongquguzhizuoProcedure.getAmountInGUISlot(entity, 0) == 5))
				&& (((entity instanceof Player _slotPlayer1 && _slotPlayer1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu2
						? _slotMenu2.getSlots().get(1).getItem()
						: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.QIANSHOUWANGXIONGYAN.get())
						&& (LiehuoxiongquguzhizuoProcedure.getAmountInGUISlot(entity, 1) == 5))
				&& (((entity instanceof Player _slotPlayer2 && _slotPlayer2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu5
						? _slotMenu5.getSlots().get(2).getItem()
						: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.QIANLANGWANGROU.get())
						&& (LiehuoxiongquguzhizuoProcedure.getAmountInGUISlot(entity, 2) == 30))
				&& (((entity instanceof Player _slotPlayer3 && _slotPlayer3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu8
						? _slotMenu8.getSlots().get(3).getItem()
						: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
						&& (LiehuoxiongquguzhizuoProcedure.getAmountInGUISlot(entity, 3) == 64))
				&& (((entity instanceof Player _slotPlayer4 && _slotPlayer4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu11
						? _slotMenu11.getSlots().get(4).getItem()
						: ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())
						&& (LiehuoxiongquguzhizuoProcedure.getAmountInGUISlot(entity, 4) == 0))
				&& (((entity instanceof Player _slotPlayer5 && _slotPlayer5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu14
						? _slotMenu14.getSlots().get(5).getItem()
						: ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())
						&& (LiehuoxiongquguzhizuoProcedure.getAmountInGUISlot(entity, 5) == 0))
				&& (((entity instanceof Player _slotPlayer6 && _slotPlayer6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu17
						? _slotMenu17.getSlots().get(6).getItem()
						: ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())
						&& (LiehuoxiongquguzhizuoProcedure.getAmountInGUISlot(entity, 6) == 0))
				&& (((entity instanceof Player _slotPlayer7 && _slotPlayer7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu20
						? _slotMenu20.getSlots().get(7).getItem()
						: ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())
						&& (LiehuoxiongquguzhizuoProcedure.getAmountInGUISlot(entity, 7) == 0))) {
			// Each of slots 0–7 is tested for a nonzero level of either veldenia:ben_ming_gu or
			// veldenia:lian_gu_shi_bao_liu. A matching stack is kept by copying it into the slot
			// ten higher: 0 goes to 10, 1 to 11, up to 7 going to 17. getOrThrow throws if either
			// enchantment key is missing from the world's registry, and this lookup is repeated
			// for every slot.
			if (((((entity instanceof Player _slotPlayer8 && _slotPlayer8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu23
					? _slotMenu23.getSlots().get(0).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _slotPlayer9 && _slotPlayer9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu26
							? _slotMenu26.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation
													.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				// The player and menu are matched again here because the pattern variables from
				// the condition are not in scope inside this block.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// A copy is taken so that later clearing slot 0 cannot alter the stack that is
					// placed into slot 10.
					ItemStack _setstack = (entity instanceof Player _slotPlayer10
							&& _slotPlayer10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu31
									? _slotMenu31.getSlots().get(0).getItem()
									: ItemStack.EMPTY).copy();
					// The count comes from getAmountInGUISlot, so a copy of the 5-item stack from
					// slot 0 is placed as 5.
					_setstack.setCount(LiehuoxiongquguzhizuoProcedure.getAmountInGUISlot(entity, 0));
					// Whatever already sits in slot 10 is handed back to the player's inventory
					// before it is overwritten, so it is not lost. Items that do not fit are
					// dropped by that inventory call.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					// Writing through the Slot puts the copy into the menu's backing container at
					// index 10.
					_menu.getSlots().get(10).set(_setstack);
					// Sends the changed slot contents to the client so the screen matches the
					// server.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same pattern for slot 1: a match is copied to slot 11, and anything already there
			// goes back to the inventory first.
			if (((((entity instanceof Player _slotPlayer11 && _slotPlayer11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu33
					? _slotMenu33.getSlots().get(1).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _slotPlayer12 && _slotPlayer12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu35
							? _slotMenu35.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation
													.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _slotPlayer13
							&& _slotPlayer13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu38
									? _slotMenu38.getSlots().get(1).getItem()
									: ItemStack.EMPTY).copy();
					_setstack.setCount(LiehuoxiongquguzhizuoProcedure.getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 works the same way; with the gate passed, a matching stack of 30 lands in
			// slot 12.
			if (((((entity instanceof Player _slotPlayer14 && _slotPlayer14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu40
					? _slotMenu40.getSlots().get(2).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _slotPlayer15 && _slotPlayer15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu42
							? _slotMenu42.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation
													.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _slotPlayer16
							&& _slotPlayer16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu45
									? _slotMenu45.getSlots().get(2).getItem()
									: ItemStack.EMPTY).copy();
					_setstack.setCount(LiehuoxiongquguzhizuoProcedure.getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 3 works the same way; a matching stack of 64 lands in slot 13.
			if (((((entity instanceof Player _slotPlayer17 && _slotPlayer17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu47
					? _slotMenu47.getSlots().get(3).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _slotPlayer18 && _slotPlayer18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu49
							? _slotMenu49.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation
													.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _slotPlayer19
							&& _slotPlayer19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu52
									? _slotMenu52.getSlots().get(3).getItem()
									: ItemStack.EMPTY).copy();
					_setstack.setCount(LiehuoxiongquguzhizuoProcedure.getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slots 4 to 7 repeat the same check and copy into slots 14 to 17.
			if (((((entity instanceof Player _slotPlayer20 && _slotPlayer20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu54
					? _slotMenu54.getSlots().get(4).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _slotPlayer21 && _slotPlayer21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu56
							? _slotMenu56.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation
													.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _slotPlayer22
							&& _slotPlayer22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu59
									? _slotMenu59.getSlots().get(4).getItem()
									: ItemStack.EMPTY).copy();
					_setstack.setCount(LiehuoxiongquguzhizuoProcedure.getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (((((entity instanceof Player _slotPlayer23 && _slotPlayer23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu61
					? _slotMenu61.getSlots().get(5).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _slotPlayer24 && _slotPlayer24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu63
							? _slotMenu63.getSlots().get(5).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation
													.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _slotPlayer25
							&& _slotPlayer25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu66
									? _slotMenu66.getSlots().get(5).getItem()
									: ItemStack.EMPTY).copy();
					_setstack.setCount(LiehuoxiongquguzhizuoProcedure.getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (((((entity instanceof Player _slotPlayer26 && _slotPlayer26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu68
					? _slotMenu68.getSlots().get(6).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _slotPlayer27 && _slotPlayer27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu70
							? _slotMenu70.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation
													.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _slotPlayer28
							&& _slotPlayer28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu73
									? _slotMenu73.getSlots().get(6).getItem()
									: ItemStack.EMPTY).copy();
					_setstack.setCount(LiehuoxiongquguzhizuoProcedure.getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (((((entity instanceof Player _slotPlayer29 && _slotPlayer29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu75
					? _slotMenu75.getSlots().get(7).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _slotPlayer30 && _slotPlayer30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu77
							? _slotMenu77.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation
													.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _slotPlayer31
							&& _slotPlayer31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu80
									? _slotMenu80.getSlots().get(7).getItem()
									: ItemStack.EMPTY).copy();
					_setstack.setCount(LiehuoxiongquguzhizuoProcedure.getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Clearing must come after all eight copy blocks, because each one reads its source
			// slot and would otherwise copy an empty stack.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast after all eight writes pushes the cleared inputs to the client
				// together.
				_player.containerMenu.broadcastChanges();
			}
			{
				// The score is stored against the entity's scoreboard name, so it is tracked per
				// player name rather than by UUID.
				final String _objName = "中途加材料1";
				final Entity _entity = entity;
				final int _score = 0;
				Scoreboard _sc = _entity.level().getScoreboard();
				// An objective that already exists is reused. Otherwise it is created as a dummy
				// objective whose display name equals its internal name, rendered as an integer.
				Objective _obj = _sc.getObjective(_objName);
				if (_obj == null)
					_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				// getOrCreatePlayerScore adds the entry if it is missing, so the score ends at 0
				// whether or not it existed before.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _obj).set(_score);
			}
			{
				// Second objective, handled in the same way and also reset to 0 for this player.
				final String _objName = "中途加材料2";
				final Entity _entity = entity;
				final int _score = 0;
				Scoreboard _sc = _entity.level().getScoreboard();
				Objective _obj = _sc.getObjective(_objName);
				if (_obj == null)
					_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _obj).set(_score);
			}
			{
				// Each variable change re-reads the attachment and marks it for syncing; the three
				// blocks could share one fetch without changing the result.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0.0;
				// markSyncDirty flags the attachment so the new value is sent to the client on the
				// next sync.
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is reset to 0.0 together with LianGuJinDu above.
				_vars.lg_ke = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is set to the fixed value 263.0, which replaces any earlier value rather
				// than adding to it.
				_vars.GuFang = 263.0;
				_vars.markSyncDirty();
			}
			// Applied only on the server side. The effect lasts 2 ticks at amplifier 1, with both
			// the ambient and the visible flags false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, (false), (false)));
		}
	}

	/**
	 * Returns the stack size in the given menu slot, or 0 when the entity is not a player or the
	 * open menu is not a MenuAccessor. An empty slot also reads as 0, because an empty stack
	 * reports count 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			// sltid is used directly as a list index, so a value outside the menu's slot range
			// throws rather than returning 0.
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		// The fallback of 0 is what lets the gate's "count == 0" checks for slots 4–7 hold only
		// when a MenuAccessor menu is actually open.
		return 0;
	}
}
