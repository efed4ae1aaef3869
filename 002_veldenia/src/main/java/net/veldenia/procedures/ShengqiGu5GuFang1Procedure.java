/*
 * Checks a player's open mod menu for one fixed arrangement of items and, when it matches,
 * consumes the inputs and starts a process tracked in the player's attached variables. execute
 * reads slot 8 and input slots 0 to 7, using getAmountInGUISlot for stack counts. For each input
 * carrying either of two enchantments, it copies that stack into the matching output slot 10 to
 * 17, then clears all eight inputs. It then zeroes two scoreboard objectives for the entity,
 * resets LianGuJinDu and lg_ke, sets GuFang to 573, marks the variables for sync and applies a
 * brief LGKE effect on the server. The copy step must come before the clearing step, because it
 * reads the input stacks that the clearing replaces.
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
 * Holds no state of its own; everything execute reads or writes lives on the entity, its open
 * menu, the level's scoreboard or the entity's attached player variables.
 */
public class ShengqiGu5GuFang1Procedure {


	/**
	 * The world argument is used only for its registry access, to resolve the two enchantments.
	 * All item state comes from the entity's containerMenu. If the entity is not a Player, or its
	 * open menu is not a MenuAccessor, every slot read yields ItemStack.EMPTY, whose item is air.
	 * The slot 8 test then fails and the method changes nothing.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Guard needed because the next step calls getData on the entity.
		if (entity == null)
			return;
		// The procedure acts only while the LianGu flag is false. Nothing in this method sets it
		// to true, so a later call can fire again whenever the slots match once more.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// Recipe test, joined by && so it stops at the first mismatch. Slot 8 must hold
			// SHENGQI_GU_5_GU_FANG at any count. Slots 0, 1 and 2 must each hold exactly one
			// YUANQI_GU_4, XI_GU_3 and HU_GU_3 in that order. Slots 3 to 7 must be empty, tested
			// both as the air item and as count 0. For example, two XI_GU_3 in slot 1 give a count
			// of 2, and the whole block is skipped.
			if (((entity instanceof Player _plrCldCheck15 && _plrCldCheck15.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(8).getItem() : ItemStack.EMPTY)
					.getItem() == VeldeniaModItems.SHENGQI_GU_5_GU_FANG.get()
					&& (entity instanceof Player _plrCldCheck19 && _plrCldCheck19.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUANQI_GU_4.get()
					&& getAmountInGUISlot(entity, 0) == 1 && (entity instanceof Player _plrCldCheck24 && _plrCldCheck24.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(1).getItem()
					: ItemStack.EMPTY).getItem() == VeldeniaModItems.XI_GU_3.get() && getAmountInGUISlot(entity, 1) == 1 && (entity instanceof Player _plrCldCheck31 && _plrCldCheck31.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
							? menu.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.HU_GU_3.get() && getAmountInGUISlot(entity, 2) == 1 && (entity instanceof Player _plrCldCheck38 && _plrCldCheck38.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
									? menu.getSlots().get(3).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0
					&& (entity instanceof Player _plrCldCheck45 && _plrCldCheck45.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0
					&& (entity instanceof Player _plrCldCheck52 && _plrCldCheck52.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 5) == 0 && (entity instanceof Player _plrCldCheck59 && _plrCldCheck59.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 6) == 0 && (entity instanceof Player _plrCldCheck66 && _plrCldCheck66.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 7) == 0)) {
				// Input Gu carrying ben_ming_gu or lian_gu_shi_bao_liu are copied back into output slots 10-17
				if ((((entity instanceof Player _plrCldCheck71 && _plrCldCheck71.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? 1
						: 0) == 1
						|| ((entity instanceof Player _plrCldCheck77 && _plrCldCheck77.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess()
										.lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1) && entity instanceof Player _plrCldCheck79 && _plrCldCheck79.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					{
						// Snapshot of input slot 0 taken as a copy, so that clearing slot 0
						// further down does not also empty the stack placed into output slot 10.
						ItemStack _setstack = (entity instanceof Player _plrCldCheck81 && _plrCldCheck81.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSrc
								? _menuSrc.getSlots().get(0).getItem()
								: ItemStack.EMPTY).copy();
						// The count is read again through getAmountInGUISlot from the same slot,
						// so it equals the copied stack's own count. For the YUANQI_GU_4 required
						// above, that is 1.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever already sits in output slot 10 is copied and handed to the
						// player's inventory before the slot is overwritten, so an earlier output
						// is returned rather than replaced. An empty output slot hands over an
						// empty stack.
						_plrCldCheck79.getInventory().placeItemBackInInventory(menu.getSlots().get(10).getItem().copy());
						// Overwrites output slot 10 with the snapshot; this must follow the line
						// above, which reads the old content.
						menu.getSlots().get(10).set(_setstack);
						// Sends the changed slot contents to the client view of the menu.
						_plrCldCheck79.containerMenu.broadcastChanges();
					}
				}
				// Same transfer for input slot 1 into output slot 11, using the same test: a
				// nonzero level of either ben_ming_gu or lian_gu_shi_bao_liu. getOrThrow throws if
				// either key is absent from the world's enchantment registry, which would abort
				// the procedure partway through.
				if ((((entity instanceof Player _plrCldCheck84 && _plrCldCheck84.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? 1
						: 0) == 1
						|| ((entity instanceof Player _plrCldCheck90 && _plrCldCheck90.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess()
										.lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1) && entity instanceof Player _plrCldCheck92 && _plrCldCheck92.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					{
						// Copy of input slot 1, made before slot 1 is cleared below.
						ItemStack _setstack = (entity instanceof Player _plrCldCheck94 && _plrCldCheck94.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSrc
								? _menuSrc.getSlots().get(1).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						// The previous content of output slot 11 goes back to the player's
						// inventory before being replaced.
						_plrCldCheck92.getInventory().placeItemBackInInventory(menu.getSlots().get(11).getItem().copy());
						menu.getSlots().get(11).set(_setstack);
						_plrCldCheck92.containerMenu.broadcastChanges();
					}
				}
				// Input slot 2 (the HU_GU_3 from the recipe) moves to output slot 12 under the
				// same enchantment rule.
				if ((((entity instanceof Player _plrCldCheck97 && _plrCldCheck97.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? 1
						: 0) == 1
						|| ((entity instanceof Player _plrCldCheck103 && _plrCldCheck103.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess()
										.lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1) && entity instanceof Player _plrCldCheck105 && _plrCldCheck105.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					{
						// Snapshot of input slot 2, later given the count read from the same slot.
						ItemStack _setstack = (entity instanceof Player _plrCldCheck107 && _plrCldCheck107.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSrc
								? _menuSrc.getSlots().get(2).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						_plrCldCheck105.getInventory().placeItemBackInInventory(menu.getSlots().get(12).getItem().copy());
						menu.getSlots().get(12).set(_setstack);
						_plrCldCheck105.containerMenu.broadcastChanges();
					}
				}
				// Slots 3 to 7 follow the same pattern, pairing input slot n with output slot n
				// plus 10. A stack with neither enchantment is not copied and is lost when its
				// input slot is cleared.
				if ((((entity instanceof Player _plrCldCheck110 && _plrCldCheck110.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? 1
						: 0) == 1
						|| ((entity instanceof Player _plrCldCheck116 && _plrCldCheck116.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess()
										.lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1) && entity instanceof Player _plrCldCheck118 && _plrCldCheck118.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					{
						// Copy of input slot 3; as elsewhere, its count comes from
						// getAmountInGUISlot.
						ItemStack _setstack = (entity instanceof Player _plrCldCheck120 && _plrCldCheck120.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSrc
								? _menuSrc.getSlots().get(3).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_plrCldCheck118.getInventory().placeItemBackInInventory(menu.getSlots().get(13).getItem().copy());
						menu.getSlots().get(13).set(_setstack);
						_plrCldCheck118.containerMenu.broadcastChanges();
					}
				}
				// Input slot 4 pairs with output slot 14.
				if ((((entity instanceof Player _plrCldCheck123 && _plrCldCheck123.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? 1
						: 0) == 1
						|| ((entity instanceof Player _plrCldCheck129 && _plrCldCheck129.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess()
										.lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1) && entity instanceof Player _plrCldCheck131 && _plrCldCheck131.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					{
						ItemStack _setstack = (entity instanceof Player _plrCldCheck133 && _plrCldCheck133.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSrc
								? _menuSrc.getSlots().get(4).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						// The old output slot 14 content is returned to the inventory before the
						// overwrite.
						_plrCldCheck131.getInventory().placeItemBackInInventory(menu.getSlots().get(14).getItem().copy());
						menu.getSlots().get(14).set(_setstack);
						_plrCldCheck131.containerMenu.broadcastChanges();
					}
				}
				// Input slot 5 pairs with output slot 15.
				if ((((entity instanceof Player _plrCldCheck136 && _plrCldCheck136.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? 1
						: 0) == 1
						|| ((entity instanceof Player _plrCldCheck142 && _plrCldCheck142.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess()
										.lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1) && entity instanceof Player _plrCldCheck144 && _plrCldCheck144.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					{
						ItemStack _setstack = (entity instanceof Player _plrCldCheck146 && _plrCldCheck146.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSrc
								? _menuSrc.getSlots().get(5).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_plrCldCheck144.getInventory().placeItemBackInInventory(menu.getSlots().get(15).getItem().copy());
						menu.getSlots().get(15).set(_setstack);
						_plrCldCheck144.containerMenu.broadcastChanges();
					}
				}
				// Input slot 6 pairs with output slot 16.
				if ((((entity instanceof Player _plrCldCheck149 && _plrCldCheck149.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? 1
						: 0) == 1
						|| ((entity instanceof Player _plrCldCheck155 && _plrCldCheck155.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess()
										.lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1) && entity instanceof Player _plrCldCheck157 && _plrCldCheck157.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					{
						ItemStack _setstack = (entity instanceof Player _plrCldCheck159 && _plrCldCheck159.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSrc
								? _menuSrc.getSlots().get(6).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_plrCldCheck157.getInventory().placeItemBackInInventory(menu.getSlots().get(16).getItem().copy());
						menu.getSlots().get(16).set(_setstack);
						_plrCldCheck157.containerMenu.broadcastChanges();
					}
				}
				// Input slot 7 pairs with output slot 17, the last of the eight transfers.
				if ((((entity instanceof Player _plrCldCheck162 && _plrCldCheck162.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? 1
						: 0) == 1
						|| ((entity instanceof Player _plrCldCheck168 && _plrCldCheck168.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess()
										.lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1) && entity instanceof Player _plrCldCheck170 && _plrCldCheck170.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					{
						ItemStack _setstack = (entity instanceof Player _plrCldCheck172 && _plrCldCheck172.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSrc
								? _menuSrc.getSlots().get(7).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_plrCldCheck170.getInventory().placeItemBackInInventory(menu.getSlots().get(17).getItem().copy());
						// Output slot 17 is replaced only after its previous stack has been handed
						// back on the line above.
						menu.getSlots().get(17).set(_setstack);
						_plrCldCheck170.containerMenu.broadcastChanges();
					}
				}
				// Clearing starts only after all eight copies are made. Each input slot is emptied
				// and then broadcast. Slot 8 and output slots 10 to 17 are left as they are, so
				// the item in slot 8 survives the procedure.
				if (entity instanceof Player _plrCldset174 && _plrCldset174.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					menu.getSlots().get(0).set(ItemStack.EMPTY);
					_plrCldset174.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _plrCldset176 && _plrCldset176.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					menu.getSlots().get(1).set(ItemStack.EMPTY);
					_plrCldset176.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _plrCldset178 && _plrCldset178.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					menu.getSlots().get(2).set(ItemStack.EMPTY);
					_plrCldset178.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _plrCldset180 && _plrCldset180.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					menu.getSlots().get(3).set(ItemStack.EMPTY);
					_plrCldset180.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _plrCldset182 && _plrCldset182.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					menu.getSlots().get(4).set(ItemStack.EMPTY);
					_plrCldset182.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _plrCldset184 && _plrCldset184.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					menu.getSlots().get(5).set(ItemStack.EMPTY);
					_plrCldset184.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _plrCldset186 && _plrCldset186.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					menu.getSlots().get(6).set(ItemStack.EMPTY);
					_plrCldset186.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _plrCldset188 && _plrCldset188.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					menu.getSlots().get(7).set(ItemStack.EMPTY);
					_plrCldset188.containerMenu.broadcastChanges();
				}
				{
					// Looks up the first objective by name and sets this entity's score under it
					// to 0.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("中途加材料1");
					// If the objective is missing, it is created on first use as a dummy integer
					// objective whose display name is the same string, so it need not exist in the
					// world beforehand.
					if (_so == null)
						_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The score is keyed by the entity's scoreboard name through forNameOnly, so
					// it resets the same entry that any name-based lookup of this entity sees.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// Same reset for the second objective, which is likewise created if absent.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("中途加材料2");
					if (_so == null)
						_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// The attached player variables are fetched once and then mutated in place.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.LianGuJinDu = 0;
					_vars.lg_ke = 0;
					// GuFang receives the fixed value 573 each time the recipe matches, regardless
					// of what it held before.
					_vars.GuFang = 573;
					// Flags the changed variables so they are synced; without this call the new
					// values would stay unsynced.
					_vars.markSyncDirty();
				}
				// Applied only on the server side. The effect lasts 2 ticks at amplifier 1, with
				// both the ambient and visible-particles flags false.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, (false), (false)));
			}
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu, or 0 when the
	 * entity is not a Player or another menu is open. An empty slot yields 0, which the recipe
	 * test relies on for slots 3 to 7. An sltid outside the slot list makes the list lookup throw.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
			ItemStack stack = menu.getSlots().get(sltid).getItem();
			// A null stack is treated like an empty one and falls through to return 0.
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
