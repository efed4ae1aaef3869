/*
 * Checks the entity's open custom menu for one exact item layout. On a match it consumes the
 * inputs and resets the entity's progress state. The menu is read slot by slot through
 * VeldeniaModMenus.MenuAccessor, and getAmountInGUISlot supplies stack counts. Slots 0 to 7 are
 * inputs, slot 8 is only checked, and slots 10 to 17 receive preserved copies. A stack carrying
 * either of two named enchantments is copied to its paired slot before all eight input slots are
 * cleared. Then two scoreboard scores and three PLAYER_VARIABLES fields are reset, and a short
 * LGKE effect is applied on the server.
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
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds no state; every call works only on the entity passed in and whatever menu that entity has
 * open at that moment.
 */
public class XiangyabaijiaguzhizuoProcedure {
	/**
	 * Does nothing unless every clause of the match holds, so a partial layout leaves the menu,
	 * scores and variables untouched. world is used only for its registry access when the
	 * enchantments are looked up.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call here, before getData is reached.
		if (entity == null)
			return;
		// The match needs LianGu to be false, slot 8 to hold XIANGYABAIJIAGUGUFANG, slot 0 exactly
		// one LE_GU_DUN_GU, slot 1 exactly one FEI_GU_DUN_GU, slot 2 exactly 64 GUCAIYUANSHI, and
		// slots 3 to 7 empty. Counts are exact, so 63 in slot 2 or two items in slot 0 fail. A
		// non-player, or a menu that is not a MenuAccessor, makes every read fall back to
		// ItemStack.EMPTY, whose item is none of the mod items, so the test is false. Empty slots
		// are tested as the air item with a count of 0.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu == false
				&& ((entity instanceof Player _plrSlot ? _plrSlot.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
						? _slotMenu.getSlots().get(8).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.XIANGYABAIJIAGUGUFANG.get()
				&& (((entity instanceof Player _plrSlot ? _plrSlot.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
						? _slotMenu.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.LE_GU_DUN_GU.get()
						&& getAmountInGUISlot(entity, 0) == 1)
				&& (((entity instanceof Player _plrSlot ? _plrSlot.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
						? _slotMenu.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.FEI_GU_DUN_GU.get() && getAmountInGUISlot(entity, 1) == 1)
				&& (((entity instanceof Player _plrSlot ? _plrSlot.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
						? _slotMenu.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 2) == 64)
				&& (((entity instanceof Player _plrSlot ? _plrSlot.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
						? _slotMenu.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
				&& (((entity instanceof Player _plrSlot ? _plrSlot.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
						? _slotMenu.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
				&& (((entity instanceof Player _plrSlot ? _plrSlot.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
						? _slotMenu.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
				&& (((entity instanceof Player _plrSlot ? _plrSlot.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
						? _slotMenu.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
				&& (((entity instanceof Player _plrSlot ? _plrSlot.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
						? _slotMenu.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
			// Each input slot i from 0 to 7 gets its own block of this shape. If its stack has a
			// non-zero level of ben_ming_gu, or failing that of lian_gu_shi_bao_liu, a copy goes
			// to slot i plus 10. Because of ||, the second lookup runs only when the first level
			// is 0.
			if (new Object() {
				public int getEnchantmentLevel(ItemStack itemstack) {
					// lookupOrThrow and getOrThrow throw when the enchantment registry or the
					// named key cannot be found, so both enchantments must be registered for a
					// matching layout to finish.
					return itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))));
				}
			}.getEnchantmentLevel(((entity instanceof Player _plrSlot ? _plrSlot.containerMenu
					: null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(0).getItem() : ItemStack.EMPTY)) != 0
					|| new Object() {
						public int getEnchantmentLevel(ItemStack itemstack) {
							return itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))));
						}
					}.getEnchantmentLevel(((entity instanceof Player _plrSlot ? _plrSlot.containerMenu
							: null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(0).getItem() : ItemStack.EMPTY)) != 0) {
				// The pattern binding is repeated here so that _menu is in scope for writing to
				// slots. The outer match already implies that the entity is a player with a
				// MenuAccessor menu.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// copy gives slot 10 its own stack, independent of the one in slot 0, which is
					// cleared further down.
					ItemStack _item = ((entity instanceof Player _plrSlot ? _plrSlot.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
							? _slotMenu.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
					// The count comes from the live slot. For slot 0 the match fixed it at 1, so a
					// preserved LE_GU_DUN_GU arrives in slot 10 as a single item.
					_item.setCount(getAmountInGUISlot(entity, 0));
					// set replaces whatever was already in slot 10 rather than merging into it; an
					// earlier preserved item there goes to the player's inventory first.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					_menu.getSlots().get(10).set(_item);
					// Pushes the changed slots to the client viewing this menu, so the copy in
					// slot 10 shows up.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same rule for slot 1, which feeds slot 11. The match fixed its count at 1.
			if (new Object() {
				public int getEnchantmentLevel(ItemStack itemstack) {
					return itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))));
				}
			}.getEnchantmentLevel(((entity instanceof Player _plrSlot ? _plrSlot.containerMenu
					: null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(1).getItem() : ItemStack.EMPTY)) != 0
					|| new Object() {
						public int getEnchantmentLevel(ItemStack itemstack) {
							return itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))));
						}
					}.getEnchantmentLevel(((entity instanceof Player _plrSlot ? _plrSlot.containerMenu
							: null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(1).getItem() : ItemStack.EMPTY)) != 0) {
				if (entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _item = ((entity instanceof Player _plrSlot ? _plrSlot.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
							? _slotMenu.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
					_item.setCount(getAmountInGUISlot(entity, 1));
					// Same order as for slot 10: what slot 11 held is returned to the player's
					// inventory before set overwrites it. Swapping the two lines would lose that
					// item.
					_player1.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(_item);
					_player1.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 feeds slot 12. Example: 64 GUCAIYUANSHI carrying lian_gu_shi_bao_liu become a
			// 64-item copy in slot 12, and the earlier content of slot 12 goes back to the
			// player's inventory first.
			if (new Object() {
				public int getEnchantmentLevel(ItemStack itemstack) {
					return itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))));
				}
			}.getEnchantmentLevel(((entity instanceof Player _plrSlot ? _plrSlot.containerMenu
					: null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(2).getItem() : ItemStack.EMPTY)) != 0
					|| new Object() {
						public int getEnchantmentLevel(ItemStack itemstack) {
							return itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))));
						}
					}.getEnchantmentLevel(((entity instanceof Player _plrSlot ? _plrSlot.containerMenu
							: null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(2).getItem() : ItemStack.EMPTY)) != 0) {
				if (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _item = ((entity instanceof Player _plrSlot ? _plrSlot.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
							? _slotMenu.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
					_item.setCount(getAmountInGUISlot(entity, 2));
					_player2.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(_item);
					_player2.containerMenu.broadcastChanges();
				}
			}
			// Slot 3 feeds slot 13 by the same plus-ten rule, again checking ben_ming_gu before
			// lian_gu_shi_bao_liu.
			if (new Object() {
				public int getEnchantmentLevel(ItemStack itemstack) {
					return itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))));
				}
			}.getEnchantmentLevel(((entity instanceof Player _plrSlot ? _plrSlot.containerMenu
					: null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(3).getItem() : ItemStack.EMPTY)) != 0
					|| new Object() {
						public int getEnchantmentLevel(ItemStack itemstack) {
							return itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))));
						}
					}.getEnchantmentLevel(((entity instanceof Player _plrSlot ? _plrSlot.containerMenu
							: null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(3).getItem() : ItemStack.EMPTY)) != 0) {
				if (entity instanceof Player _player3 && _player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _item = ((entity instanceof Player _plrSlot ? _plrSlot.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
							? _slotMenu.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
					_item.setCount(getAmountInGUISlot(entity, 3));
					_player3.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13).set(_item);
					_player3.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 feeds slot 14 under the same rule.
			if (new Object() {
				public int getEnchantmentLevel(ItemStack itemstack) {
					return itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))));
				}
			}.getEnchantmentLevel(((entity instanceof Player _plrSlot ? _plrSlot.containerMenu
					: null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(4).getItem() : ItemStack.EMPTY)) != 0
					|| new Object() {
						public int getEnchantmentLevel(ItemStack itemstack) {
							return itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))));
						}
					}.getEnchantmentLevel(((entity instanceof Player _plrSlot ? _plrSlot.containerMenu
							: null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(4).getItem() : ItemStack.EMPTY)) != 0) {
				if (entity instanceof Player _player4 && _player4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _item = ((entity instanceof Player _plrSlot ? _plrSlot.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
							? _slotMenu.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
					_item.setCount(getAmountInGUISlot(entity, 4));
					_player4.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(_item);
					_player4.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 feeds slot 15 under the same rule.
			if (new Object() {
				public int getEnchantmentLevel(ItemStack itemstack) {
					return itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))));
				}
			}.getEnchantmentLevel(((entity instanceof Player _plrSlot ? _plrSlot.containerMenu
					: null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(5).getItem() : ItemStack.EMPTY)) != 0
					|| new Object() {
						public int getEnchantmentLevel(ItemStack itemstack) {
							return itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))));
						}
					}.getEnchantmentLevel(((entity instanceof Player _plrSlot ? _plrSlot.containerMenu
							: null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(5).getItem() : ItemStack.EMPTY)) != 0) {
				if (entity instanceof Player _player5 && _player5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _item = ((entity instanceof Player _plrSlot ? _plrSlot.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
							? _slotMenu.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
					_item.setCount(getAmountInGUISlot(entity, 5));
					_player5.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(_item);
					_player5.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 feeds slot 16 under the same rule.
			if (new Object() {
				public int getEnchantmentLevel(ItemStack itemstack) {
					return itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))));
				}
			}.getEnchantmentLevel(((entity instanceof Player _plrSlot ? _plrSlot.containerMenu
					: null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(6).getItem() : ItemStack.EMPTY)) != 0
					|| new Object() {
						public int getEnchantmentLevel(ItemStack itemstack) {
							return itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))));
						}
					}.getEnchantmentLevel(((entity instanceof Player _plrSlot ? _plrSlot.containerMenu
							: null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(6).getItem() : ItemStack.EMPTY)) != 0) {
				if (entity instanceof Player _player6 && _player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _item = ((entity instanceof Player _plrSlot ? _plrSlot.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
							? _slotMenu.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
					_item.setCount(getAmountInGUISlot(entity, 6));
					_player6.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(_item);
					_player6.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 feeds slot 17, the last of the paired slots.
			if (new Object() {
				public int getEnchantmentLevel(ItemStack itemstack) {
					return itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))));
				}
			}.getEnchantmentLevel(((entity instanceof Player _plrSlot ? _plrSlot.containerMenu
					: null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(7).getItem() : ItemStack.EMPTY)) != 0
					|| new Object() {
						public int getEnchantmentLevel(ItemStack itemstack) {
							return itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))));
						}
					}.getEnchantmentLevel(((entity instanceof Player _plrSlot ? _plrSlot.containerMenu
							: null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(7).getItem() : ItemStack.EMPTY)) != 0) {
				if (entity instanceof Player _player7 && _player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _item = ((entity instanceof Player _plrSlot ? _plrSlot.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
							? _slotMenu.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
					_item.setCount(getAmountInGUISlot(entity, 7));
					_player7.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(_item);
					_player7.containerMenu.broadcastChanges();
				}
			}
			// Clearing must come after all eight copy blocks, because each block reads its source
			// slot. Clearing first would leave only empty stacks to preserve. Slot 8 is not
			// cleared, so its item stays in place.
			if (entity instanceof Player _player8 && _player8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast covers all eight cleared slots.
				_player8.containerMenu.broadcastChanges();
			}
			{
				// Each of the two scoreboard blocks creates its objective on first use and then
				// sets this entity's score in it to 0. The objective is a dummy with integer
				// rendering, displayed under its own name.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The objective is looked up by a fixed name, and the same string serves as its
				// display name when it is created.
				Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65991");
				// addObjective runs only when the lookup returns null, so repeated matches reuse
				// the existing objective instead of adding a second one.
				if (_so == null) {
					_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
				}
				// The score is keyed by the entity's scoreboard name through forNameOnly and set
				// to 0 whether or not a score existed before.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// Same reset for the second objective, whose name differs from the first only in
				// its final character.
				Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65992");
				if (_so == null) {
					_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
				}
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Each field write fetches the attachment again and is followed by markSyncDirty,
				// so LianGuJinDu, lg_ke and GuFang each get that call after their change.
				var _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				var _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				var _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is set to the fixed value 195, unlike the two fields above, which go back
				// to 0.
				_vars.GuFang = 195;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. It lasts 2 ticks at amplifier 1, and
			// both boolean arguments are false: the effect is not ambient and shows no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in the given slot of the player's open MenuAccessor menu. An empty
	 * slot gives 0 through ItemStack.EMPTY's count. A non-player entity or a menu of another type
	 * also gives 0, so callers comparing against 0 treat all three cases alike.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			// A null stack skips the return and falls through to 0.
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
